/*
 * Other part of the skin configuration: global icons, font-size behaviour and renamed texts.
 * ConfigProvider.parse supplies an empty Other_setting when this part is missing, but its nested
 * parts may still be null.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Other settings of the skin configuration.
 */
public class Other_setting implements Serializable {
    /**
     * Null when absent from the JSON.
     */
    private Global_icon global_icon;
    /** 1 lets the app follow the system font size */
    private int font_size_flag;
    /**
     * Null when absent, so any text read through it needs a fallback.
     */
    private Copywriting copywriting;

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }

    public int getFont_size_flag() {
        return font_size_flag;
    }

    public void setFont_size_flag(int font_size_flag) {
        this.font_size_flag = font_size_flag;
    }

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
    }
}
