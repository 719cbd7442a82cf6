/*
 * Plain bean for the left side of a module's top bar, filled by fastjson from the skin
 * configuration.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Left part of a module's top bar.
 */
public class Left implements Serializable {
    /**
     * Becomes 0 when absent; back_color then stays null.
     */
    private int left_option;
    private String back_color;

    public int getLeft_option() {
        return left_option;
    }

    public void setLeft_option(int left_option) {
        this.left_option = left_option;
    }

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }
}
