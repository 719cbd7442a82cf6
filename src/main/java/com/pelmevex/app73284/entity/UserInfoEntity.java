/*
 * Describes the signed-in user's state: login status, tokens, ban flag and reason, role flags, a
 * video length limit and a nested PhoneLimitEntity. Every field is public with a matching getter
 * and setter. No accessor checks or changes a value, so whatever was written is returned as is.
 * Flags are ints apart from is_service, which is a boolean read through getIs_service.
 */
package com.pelmevex.app73284.entity;

/**
 * Description:用户信息实体
 */

public class UserInfoEntity {

    //登录状态
    public int login_status;
    public String wapToken;


    /** 是否被封号 */
    public int is_forbid;
    /** 封禁原因 */
    public String forbid_reason;
    /** 视频发布时长*/
    public int video_time_max ;
    /** 是否管理员 */
    public int is_admin;
    /** 是否认证*/
    public int is_enterprise;

    /** 是否客服*/
    public boolean is_service;

    /** 是否参加同城派对*/
    public int is_join_meet ;
    /** 登录某个第三方token*/
    public String third_app_token;

    /**
     * Nested object that stays null unless the parsed data or setPhone_limit supplies one. Code
     * reading its members needs a null check first.
     */
    public PhoneLimitEntity phone_limit;

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Upper bound on published video length. The class stores it without any unit conversion or
     * range check.
     */
    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }
}
