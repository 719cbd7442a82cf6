/*
 * Mutable holder whose five string fields start null and hold exactly what the setters store, with
 * no parsing or checks.
 */
package jsevent;

/**
 * A web page (tag = its url) asks for a reply dialog whose result goes back to its script.
 */
public class ReplyShareEvent {
    private String tag;
    private String replyId;
    /**
     * additionalParams stays opaque text here; nothing in this class splits or validates it.
     */
    private String additionalParams;
    private String requestUrl;
    /**
     * A null or empty callback name makes WebJsBridge.callJs return without running any script.
     */
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
