package event;

/**
 * The saved login of uid was deleted.
 */
public class DeleteAccountEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
