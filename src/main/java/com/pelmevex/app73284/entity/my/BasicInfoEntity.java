/*
 * Holds a user's nickname, stored and returned as set, with nothing derived.
 */
package com.pelmevex.app73284.entity.my;

/**
 * Basic dating profile data.
 */
public class BasicInfoEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
