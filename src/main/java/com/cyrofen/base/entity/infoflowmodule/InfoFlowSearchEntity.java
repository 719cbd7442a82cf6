package com.cyrofen.base.entity.infoflowmodule;

/**
 * Module 131 of a channel's child column: a search box.
 */
public class InfoFlowSearchEntity {
    /** The box's hint. */
    private String title;
    /** Where a tap goes; empty: the app's search page. */
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
