package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Login page settings; style "1" selects the layout without background.
 */
public class Login implements Serializable {
    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
