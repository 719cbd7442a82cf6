package com.cyrofen.base.entity;

/**
 * The skin package the server hands out: time is its version, url the apk.
 */
public class Dispatch {
    private String time;
    private String url;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
