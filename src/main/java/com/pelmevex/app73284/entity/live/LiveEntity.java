package com.pelmevex.app73284.entity.live;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Result of starting or ending a live show.
 */
public class LiveEntity {
    private int id;
    private UserDataEntity user;
    private String gift_num;
    private String live_num;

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
