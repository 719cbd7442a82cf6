package com.cyrofen.base.entity.event.webview;

/**
 * A web page asks to open the share dialog.
 */
public class QfH5_OpenShareDialogEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
