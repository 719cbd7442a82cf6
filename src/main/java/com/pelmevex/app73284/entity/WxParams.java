/*
 * Bundles the values for a share: a user name and path, title, text, image URL and a share_model
 * number. It implements Serializable, so an instance can be written by Java serialization while
 * its fields stay serializable; all of them are String or int. The accessors store and return
 * values without checks.
 */
package com.pelmevex.app73284.entity;

import java.io.Serializable;

public class WxParams implements Serializable {


    public String wxUserName;
    public String wxPath;
    public String title;
    public String text;
    public String imageUrl;
    public int share_model ;

    public int getShare_model() {
        return share_model;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Prints every field and wraps the strings in single quotes, so a null title prints as
     * title='null'.
     */
    @Override
    public String toString() {
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
