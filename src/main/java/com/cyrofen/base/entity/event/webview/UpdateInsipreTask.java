package com.cyrofen.base.entity.event.webview;

/**
 * Asks the web page with the tag to refresh its reward tasks.
 */
public class UpdateInsipreTask {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
