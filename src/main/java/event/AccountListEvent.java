package event;

/**
 * Carries the position of an account in the account list.
 */
public class AccountListEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
