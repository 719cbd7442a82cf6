package com.pelmevex.app73284.entity.live;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Result of starting, ending or looking up a live show.
 */
public class LiveEntity {
    private int id;
    private UserDataEntity user;
    private String gift_num;
    private String live_num;
    private int status, is_follow;
    private String look_num;

    /** 1 when the live has ended. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** 1 when the viewer follows the anchor. */
    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /** How many have watched the live. */
    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The anchor. */
    public UserDataEntity getUser() {
        return user;
    }

    public void setUser(UserDataEntity user) {
        this.user = user;
    }
}
