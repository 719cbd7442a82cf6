/*
 * Holds one post's id, author, text, time, images and like state in mutable fields with plain
 * accessors. Nothing is derived or checked: int fields read 0 and object fields read null until
 * set.
 */
package com.cyrofen.base.entity.follow;

import java.util.List;

/**
 * The follow module of an info flow (type 120): one short post (side) of a user the viewer follows.
 */
public class InfoFollowEntity {
    private int id;
    private int user_id;
    private String username;
    private String avatar;
    private String content;
    /**
     * created_at is kept as text and is never parsed into a time.
     */
    private String created_at;
    /**
     * The setter stores the given list itself, and the getter returns that same list, so changes
     * made through either are seen by the entity. The list is null until it is set.
     */
    private List<String> images;
    /**
     * like_num is held as a String while is_like is an int. Neither is converted or checked
     * against the other.
     */
    private String like_num;
    private int is_like;
    /**
     * direct is stored as given text, with no parsing.
     */
    private String direct;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
