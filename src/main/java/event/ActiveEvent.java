package event;

/**
 * Result of an action on the 24-hour activity list: the item at key gets value.
 */
public class ActiveEvent {
    private boolean success;
    private int key;
    private int value;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
