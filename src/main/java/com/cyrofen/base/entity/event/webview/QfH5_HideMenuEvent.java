/*
 * Holds a tag and two int fields with plain accessors; nothing checks their ranges.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * A web page hides (hideMenu 1) or shows its menu.
 */
public class QfH5_HideMenuEvent {
    private String tag;
    private int type;
    /**
     * hideMenu defaults to 0 when unset, which is not the hide value 1.
     */
    private int hideMenu;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }
}
