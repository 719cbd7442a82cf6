/*
 * Holds a tag and a title with plain accessors; both read null until set.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * The title a web page sets.
 */
public class QfH5_SetTitleEvent {
    private String tag;
    /**
     * The title is stored as given, with no trimming or length limit.
     */
    private String title;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
