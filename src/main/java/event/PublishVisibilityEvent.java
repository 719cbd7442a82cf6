package event;

/**
 * Shows (state 1) or hides (state 0) the publish button of a forum page.
 */
public class PublishVisibilityEvent {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
