/*
 * A bean for a user as a list shows one: two ids, a name, an avatar, a direct string and a follow
 * flag, all stored as given. It is Serializable, so it can be passed between screens whole.
 */
package com.cyrofen.base.entity.common;

import java.io.Serializable;

/**
 * A user as lists show it.
 */
public class CommonUserEntity implements Serializable {
    /**
     * The uid and user_id are separate fields, and no code keeps them equal, so a caller must know
     * which one its source filled.
     */
    private int uid;
    private int user_id;
    private String username;
    private String avatar;
    private String direct;
    /**
     * An int flag kept as received. It reads 0 when unset.
     */
    private int is_followed;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
