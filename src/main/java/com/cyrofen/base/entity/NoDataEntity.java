package com.cyrofen.base.entity;

import com.pelmevex.app73284.R;

/**
 * The empty-page message of a home page (module type 140): its kind and text.
 */
public class NoDataEntity {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The image shown with the message. Every kind uses the same placeholder image.
     */
    public static int getImg(int type) {
        return R.drawable.icon_no_data;
    }
}
