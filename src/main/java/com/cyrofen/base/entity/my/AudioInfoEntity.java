package com.cyrofen.base.entity.my;

/**
 * A voice introduction: its url and length in seconds.
 */
public class AudioInfoEntity {
    private String url;
    private int attach_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }
}
