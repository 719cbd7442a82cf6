/*
 * A flat record of one user, with an int id and three strings, read and written only through
 * accessors.
 */
package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "praise" of an info flow: one user (who liked a post, or is near).
 */
public class InfoFlowPraiseEntity {
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int user_id;
    private String nickname;
    private String avatar;
    /**
     * Held as text; nothing here parses it or compares it as a number.
     */
    private String distance;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
