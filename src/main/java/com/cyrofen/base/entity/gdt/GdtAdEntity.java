/*
 * Holds one ad slot's settings as plain bean properties, plus a view that a page attaches later.
 * The ints read 0 and the strings null until they are set.
 */
package com.cyrofen.base.entity.gdt;

/**
 * A GDT (Tencent ads) slot.
 */
public class GdtAdEntity {
    /**
     * The three ints have no range checks, so any value set here is passed on unchanged; timeout
     * carries no unit in this class.
     */
    private int ad_type;
    private int full_screen;
    private int timeout;
    private String android_ad_id;
    private String android_media_id;
    /** The view the slot's ad is shown in, once the page has made it (not part of the JSON). */
    private transient android.view.ViewGroup viewGroup;

    /**
     * The fastjson annotation on both accessors keeps the view out of both writing and reading, so
     * a parsed slot never has one; a page must call setViewGroup after parsing.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false, deserialize = false)
    public android.view.ViewGroup getViewGroup() {
        return viewGroup;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false, deserialize = false)
    public void setViewGroup(android.view.ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }
}
