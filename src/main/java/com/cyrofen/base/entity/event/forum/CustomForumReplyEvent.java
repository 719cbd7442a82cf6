/*
 * A plain event object whose fields are set one by one after construction and read by whoever
 * receives it.
 */
package com.cyrofen.base.entity.event.forum;

/**
 * A custom reply sent from a web page's reply box; the page tag says which page asked.
 */
public class CustomForumReplyEvent {
    private String tag;
    /**
     * The callback name and its parameters are kept as separate strings. Nothing here escapes or
     * joins them.
     */
    private String callbackName;
    private String callbackParams;
    /**
     * An int that reads 0 when never set.
     */
    private int anonymous;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
