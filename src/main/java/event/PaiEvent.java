package event;

/**
 * A change to a local-circle post; valid is false for an event that carries nothing to apply.
 */
public class PaiEvent {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isValid() {
        return data != null;
    }
}
