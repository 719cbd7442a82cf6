package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One icon entrance of a skin-configured bar: an icon name and the link it opens.
 */
public class Entrance implements Serializable {
    private String icon;
    private String direct;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
