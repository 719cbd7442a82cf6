package webevent;

/**
 * Text read from a capture (scan) for a web page (tag = its url); "qianfan##1024" means nothing was read.
 */
public class CaptureEvent extends events.BaseEvent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
