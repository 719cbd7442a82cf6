/*
 * Holds one advertisement's settings as public fields with getter and setter pairs, so values can
 * be filled either field by field or through the setters. The text getters for name, desc, direct,
 * source_icon, view_num and start_date turn a null into an empty string. tag_text, button_tip,
 * ad_tag_color and store_page come back exactly as stored. Reading a field directly skips that
 * null handling, so code that needs a non-null string should go through the getters. Numeric
 * fields read as 0 when never set, while expire_at is a boxed Long and starts as null.
 */
package com.pelmevex.app73284.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * @Description:广告实体
 */
public class QfAdEntity {

    /** 广告id */
    public int ad_id;
    /** 广告位置*/
    public int position ;
    /** 广告名称*/
    public String name;
    /**
     * Target of the ad. setDirect stores its argument here under the parameter name url, and
     * getDirect returns an empty string when it is null.
     */
    public String direct;
    /** 广告来源图标*/
    public String source_icon;
    /** 广告查看数*/
    public String view_num;
    /** 广告描述*/
    public String desc;
    /** 跳过视频的时间 */
    public int time_skip;
    public int start_at ;

    public String store_page ;

    public int adContentType ;
    public String ad_tag_color ;

    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public String getStore_page() {
        return store_page;
    }

    public void setStore_page(String store_page) {
        this.store_page = store_page;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    /**
     * full_screen is declared further down. Java lets accessors refer to a field declared later in
     * the class body.
     */
    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int full_screen ;
    /** 广告类型*/
    public int ad_type;
    /** 广告时间*/
    public int time;
    /** 广告到期时间*/
    public Long expire_at;
    /** 广告开始时间*/
    public String start_date;
    /** 展示页面*/
    public int show_ad;
    /** 展示方式*/
    public int show_pass_type;
    /** 图片列表*/
    public List<CommonAttachEntity> attach;

    /** 加载方式*/
    public int load_type;


    public int getLoad_type() {
        return load_type;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }




    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }




    /**
     * A null start_date comes back as an empty string, so callers can check its length or show it
     * without a null test.
     */
    public String getStart_date() {
        return start_date != null ? start_date : "" ;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }


    /**
     * Unboxes the Long field to a primitive long, so expire_at must have been set before this is
     * called. A null value raises NullPointerException on return.
     */
    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this entity.
     */
    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public String getSource_icon() {
        return source_icon != null ? source_icon : "" ;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public String getView_num() {
        return view_num != null ? view_num : "" ;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getDesc() {
        return desc != null ? desc : "" ;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct != null ? direct : "";
    }

    public void setDirect(String url) {
        this.direct = url;
    }

    /** 广告标签文字*/
    public String tag_text;
    /** 按钮文字*/
    public String button_tip;
    /** 视频是否静音*/
    public int is_mute;
    /** 开屏广告点击区域*/
    public int start_ad_click_area;

    /**
     * Unlike getName or getDesc, the tag and button text getters below return null when the field
     * was never set.
     */
    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }
}
