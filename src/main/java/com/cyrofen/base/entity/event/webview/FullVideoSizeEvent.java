package com.cyrofen.base.entity.event.webview;

/**
 * The size of the video a web page shows full screen.
 */
public class FullVideoSizeEvent {
    private String tag;
    private int width;
    private int height;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
