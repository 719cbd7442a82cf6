/*
 * Holds three strings with plain getters and setters, the same fields as PreloadInspireEvent. None
 * is checked, so an unset one reads null.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * A web page asks to play a reward video.
 */
public class InspireVideoEvent {
    private String tag;
    private String type;
    /**
     * The callback name is kept exactly as given, with no check that it is non-empty.
     */
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
