/*
 * Root of the skin configuration that fastjson builds from config.json. Every Config handed out by
 * ConfigProvider has been through parse, so its three parts and the module list are non-null. A
 * Config made with new, or parsed straight from JSON, can hold nulls in any of them.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The app's skin configuration: base settings, bottom-tab layout and other settings.
 */
public class Config implements Serializable {
    /**
     * Null until set; ConfigProvider.parse replaces a null value here with an empty Base_setting.
     */
    private Base_setting base_setting;
    private Layout_setting layout_setting;
    private Other_setting other_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
    }
}
