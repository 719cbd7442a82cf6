package jsevent;

/**
 * Result of a share asked for by a web page (tag = the page's url).
 */
public class ShareResultEvent {
    private String tag;
    private int status;
    private String message;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
