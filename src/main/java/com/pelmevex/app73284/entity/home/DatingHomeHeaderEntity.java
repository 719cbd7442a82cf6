/*
 * A dating profile as the server sends it: identity, an avatar, descriptive fields held as
 * Strings, and flag fields. age, height and user_id are Strings, so they must be parsed before any
 * arithmetic. gender, is_vip and is_online are nullable Integers, while hot_tag is a primitive int
 * that reads 0 when not set. The same profile object is reached from footprint records through
 * MeetRecordListUserEntity.
 */
package com.pelmevex.app73284.entity.home;

/**
 * A dating profile as shown in dating lists and on top of a dating home page.
 */
public class DatingHomeHeaderEntity {
    private String user_id;
    private String username;
    private String avatar;
    private String age;
    private String height;
    private String job;
    private String education;
    /** 1 male */
    private Integer gender;
    private Integer is_vip;
    private Integer is_online;
    private int hot_tag;
    private String last_login;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * This accessor has no get prefix; callers use is_vip(). It can return null, so check before
     * unboxing.
     */
    public Integer is_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * Named is_online(), like is_vip(), and it may also return null.
     */
    public Integer is_online() {
        return is_online;
    }

    public void setIs_online(Integer is_online) {
        this.is_online = is_online;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(int hot_tag) {
        this.hot_tag = hot_tag;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }
}
