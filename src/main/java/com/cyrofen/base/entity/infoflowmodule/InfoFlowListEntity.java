package com.cyrofen.base.entity.infoflowmodule;

/**
 * An article of an info flow list.
 */
public class InfoFlowListEntity {
    private String title;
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
