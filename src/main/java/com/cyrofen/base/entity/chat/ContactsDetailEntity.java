/*
 * Stores a contact's uid, nickname and avatar and returns them unchanged.
 */
package com.cyrofen.base.entity.chat;

/**
 * A contact (a user I can chat with or mention).
 */
public class ContactsDetailEntity {
    /**
     * The uid is an int that reads 0 when unset, so a missing id cannot be told apart from an id
     * of 0.
     */
    private int uid;
    private String nickname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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
}
