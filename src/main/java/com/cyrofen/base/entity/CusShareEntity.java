package com.cyrofen.base.entity;

/**
 * A custom share target a web page adds to the share sheet: its title, and the page function
 * called when the user picks it.
 */
public class CusShareEntity {
    private String title;
    private String callback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
