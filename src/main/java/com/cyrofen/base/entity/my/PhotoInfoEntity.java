/*
 * Describes one photo: a small and a large image URL, its pixel size, an optional video URL, an
 * int mask flag and an album key, all plain fields with pass-through accessors.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * A photo of a dating profile; maskStatus tells whether it is shown blurred.
 */
public class PhotoInfoEntity implements Serializable {
    /**
     * Serializable with no serialVersionUID, so Java derives one from the class shape; adding or
     * removing a field changes it, and instances serialized earlier stop reading back.
     */
    private String url;
    private String big_url;
    /**
     * width and height read 0 until set, so a caller dividing one by the other must guard against
     * zero.
     */
    private int width;
    private int height;
    private String video_url;
    private int maskStatus;
    /** Identifies the photo in its album (the album's selection reports it). */
    private String key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
