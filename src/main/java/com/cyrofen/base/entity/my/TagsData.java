package com.cyrofen.base.entity.my;

/**
 * A tag of a dating profile with the colours it is drawn in.
 */
public class TagsData {
    private String text;
    private int textColor;
    private int background;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
