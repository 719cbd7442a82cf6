package com.cyrofen.base.entity.event.webview;

/**
 * A web page hides (hideOut 1) or shows the open-in-browser item.
 */
public class QfH5_SetOutOpenEvent {
    private String tag;
    private int hideOut;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getHideOut() {
        return hideOut;
    }

    public void setHideOut(int hideOut) {
        this.hideOut = hideOut;
    }
}
