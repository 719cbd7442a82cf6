/*
 * The user's own ranking entry. rank is a String, so parse it before numeric comparison.
 */
package com.pelmevex.app73284.entity;

/**
 * The user's own place in a gift ranking.
 */
public class UserSend {
    private String rank;
    private String avatar;
    private String username;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
