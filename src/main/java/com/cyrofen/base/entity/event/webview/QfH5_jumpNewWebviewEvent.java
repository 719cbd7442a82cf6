package com.cyrofen.base.entity.event.webview;

/**
 * A page opened from a web page has closed; fromTag names the page that opened it.
 */
public class QfH5_jumpNewWebviewEvent {
    private String fromTag;
    private String functionName;

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
