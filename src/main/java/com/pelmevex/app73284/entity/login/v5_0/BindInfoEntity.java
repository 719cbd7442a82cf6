/*
 * A Serializable record of one third-party account binding. It holds a boxed user id, two
 * identifiers, a type string, an int bind type and a nickname, all set and read through accessors.
 */
package com.pelmevex.app73284.entity.login.v5_0;

import java.io.Serializable;

/**
 * A third-party account being bound; user_id 0 means it is not bound to anyone yet.
 */
public class BindInfoEntity implements Serializable {
    /**
     * Boxed, so it may be null as well as 0. Unboxing a null value to compare it with 0 throws,
     * and == between two Integer objects checks identity rather than value.
     */
    private Integer user_id;
    private String thirdPartyType;
    private int thirdBindType;
    /**
     * openId and unionId are kept as two separate strings side by side; neither is derived from
     * the other here.
     */
    private String openId;
    private String unionId;
    private String nickname;

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public int getThirdBindType() {
        return thirdBindType;
    }

    public void setThirdBindType(int thirdBindType) {
        this.thirdBindType = thirdBindType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
