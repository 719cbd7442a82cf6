/*
 * Holds the values carried by a push message: a type, post, notification and follower counts, and
 * an avatar string. Each is a public field with a getter and setter. Counts are plain ints, so a
 * missing value reads as 0 rather than null, and side_avatar stays null when absent.
 */
package com.pelmevex.app73284.entity;

public class UmengMessageEntity {

    //推送消息类型
    public int type;
    //发帖数
    public int post_num;
    //未看通知数
    public int side_num;
    //关注数
    public int follower_num;

    public String side_avatar;

    public int getFollower_num() {
        return follower_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSide_num() {
        return side_num;
    }

    public void setSide_num(int side_num) {
        this.side_num = side_num;
    }

    public String getSide_avatar() {
        return side_avatar;
    }

    public void setSide_avatar(String side_avatar) {
        this.side_avatar = side_avatar;
    }
}
