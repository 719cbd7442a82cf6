package jsevent;

/**
 * A web page (tag = its url) asks to close; type 1 goes to the home screen.
 */
public class CloseEvent {
    private String tag;
    private int type;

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
