package jsevent;

/**
 * Posted when the task running for a page (tag = the page's url) stops.
 */
public class TaskStopEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
