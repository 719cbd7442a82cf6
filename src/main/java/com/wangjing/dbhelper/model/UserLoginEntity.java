package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * An account saved on this device for switching accounts and for the login screen's account
 * list. The password is kept Base64-encoded: setUserPassword takes it plain,
 * getDecodeUserPassword gives it back plain, getUserPassword gives the stored form.
 */
public class UserLoginEntity {

    private Long id;
    private int uid;
    private String userName;
    private String avatar;
    private String userPassword;

    public UserLoginEntity() {
    }

    /** As stored: userPassword is the encoded form. */
    public UserLoginEntity(Long id, int uid, String userName, String avatar, String userPassword) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.userPassword = userPassword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String password) {
        this.userPassword = password == null ? null
                : Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getDecodeUserPassword() {
        return userPassword == null ? null
                : new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
