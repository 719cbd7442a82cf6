package com.cyrofen.base.entity.event.webview;

/**
 * A web page hides (hide 1) or shows its share item.
 */
public class QfH5_SetSharableEvent {
    private String tag;
    private int hide;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
