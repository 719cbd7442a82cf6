package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Target of a "cloud" module: the id of the content page and its content type.
 */
public class Cloud implements Serializable {
    private int target_id;
    private int content_type;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }
}
