/*
 * Holds five share strings with plain accessors, plus getContent. It implements Serializable, and
 * every field is a String.
 */
package com.cyrofen.base.entity.forum;

/**
 * The share content of a forum board.
 */
public class ForumPlateShareEntity implements java.io.Serializable {
    private String title;
    private String url;
    private String image;
    /**
     * desc backs two getters, getDesc and getContent.
     */
    private String desc;
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /** The text shared with the link (its description). */
    public String getContent() {
        // getContent has no field of its own and reads desc. So setDesc changes what it returns,
        // and it returns null whenever desc is null.
        return desc;
    }
}
