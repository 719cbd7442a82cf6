/*
 * Holds the header fields exactly as set, with no checks or derived values: each getter returns
 * what its setter stored, so unset lists and strings stay null and unset ints stay 0. The nested
 * Position keeps the address together with its coordinates, so they travel as one object.
 */
package com.pelmevex.app73284.entity.my;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * Header of a company page: who runs it, where and how to reach it, with its album.
 */
public class CompanyHeadItemEntity {
    /**
     * Numeric id of the page's owner; it stays 0 until a setter gives it a value.
     */
    private int user_id;
    private String username;
    /**
     * The list is stored as given, not copied, so later changes made through the caller's list
     * show up here too.
     */
    private List<String> tags;
    private Position position;
    private String phone;
    private String desc;
    /** 1 when the description is shortened */
    private int desc_limit;
    /**
     * Nothing in this class keeps the album's size within max_num; any limit has to be enforced
     * where the list is filled.
     */
    private List<CommonAttachEntity> attaches;
    /** most pictures the album may hold */
    private int max_num;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDesc_limit() {
        return desc_limit;
    }

    public void setDesc_limit(int desc_limit) {
        this.desc_limit = desc_limit;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    /**
     * Location of the page. lat and lng are kept as strings, so any numeric use must parse them
     * first and cope with text that is not a number.
     */
    public static class Position {
        private String address;
        private String lat;
        private String lng;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
