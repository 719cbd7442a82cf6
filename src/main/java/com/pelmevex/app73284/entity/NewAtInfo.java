/*
 * Couples an atName string with a user_id. Both are required by the only constructor and can be
 * changed through setters, and nothing checks that the name and id belong together.
 */
package com.pelmevex.app73284.entity;

public class NewAtInfo {
    private String atName;
    private int user_id;

    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }


    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
