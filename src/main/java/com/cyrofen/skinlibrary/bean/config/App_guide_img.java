/*
 * Plain holder for the image names of the first-start guide, read from the configuration the app
 * was built with (ConfigProvider.getOldConfig).
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Images of the first-start guide.
 */
public class App_guide_img implements Serializable {
    /**
     * Starts as a zero-length array, so a guide without this key shows no pages; a setter call can
     * still store null.
     */
    private String[] start_guide_normal = new String[0];

    public String[] getStart_guide_normal() {
        return start_guide_normal;
    }

    public void setStart_guide_normal(String[] start_guide_normal) {
        this.start_guide_normal = start_guide_normal;
    }
}
