package com.cyrofen.base.entity.event;

/**
 * Posted on the bus after a successful login.
 */
public class LoginEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
