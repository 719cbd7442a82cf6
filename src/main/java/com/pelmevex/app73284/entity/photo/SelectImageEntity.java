package com.pelmevex.app73284.entity.photo;

/**
 * An image in a picker preview and whether it is chosen.
 */
public class SelectImageEntity {
    private String path;
    private boolean choose;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
