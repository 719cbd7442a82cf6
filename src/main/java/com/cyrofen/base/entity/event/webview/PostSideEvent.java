package com.cyrofen.base.entity.event.webview;

/**
 * A web page asks to publish a pai (moment); functionName is its callback.
 */
public class PostSideEvent {
    private String tag;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
