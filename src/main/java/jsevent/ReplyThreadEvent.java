package jsevent;

/**
 * A web page (tag = its url) asks to reply to the thread.
 */
public class ReplyThreadEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
