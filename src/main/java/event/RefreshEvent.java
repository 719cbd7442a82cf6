package event;

/**
 * Asks the list with the given tag to reload; type tells which kind of list sent it.
 */
public class RefreshEvent {
    private String tag = "";
    private int type;

    public RefreshEvent() {
    }

    public RefreshEvent(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
