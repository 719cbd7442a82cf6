/*
 * Plain bean for the middle of a module's top bar, filled by fastjson when ConfigProvider parses
 * the configuration.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Middle part of a module's top bar.
 */
public class Center implements Serializable {
    /**
     * Becomes 0 when the JSON omits it, because no other default is set; title and title_color are
     * then left null, so callers need to check them.
     */
    private int center_option;
    private String title;
    private String title_color;

    public int getCenter_option() {
        return center_option;
    }

    public void setCenter_option(int center_option) {
        this.center_option = center_option;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }
}
