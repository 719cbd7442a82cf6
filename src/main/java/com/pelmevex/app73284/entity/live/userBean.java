/*
 * A user record built mainly through its eleven-argument constructor, which copies each argument
 * into the field of the same name in declaration order. After that, one getter and setter per
 * field reads or replaces each value.
 */
package com.pelmevex.app73284.entity.live;

/**
 * One user in the reward row of a video; a row of all nulls stands for the "more" cell.
 */
public class userBean {
    /**
     * Every numeric field is a boxed Integer, so a bean built with nulls keeps them, and unboxing
     * any such getter result into an int throws NullPointerException.
     */
    private Integer id;
    /**
     * id and user_id are separate fields, and the constructor takes id first. Swapping those two
     * arguments still compiles because both are Integer, and the same holds for avatar, username
     * and nickname, which are all String.
     */
    private Integer user_id;
    private String avatar;
    private String username;
    private String nickname;
    private Integer gender;
    /**
     * gender, level and is_vip get no range check; whatever is passed in is returned.
     */
    private Integer level;
    private String level_name;
    private Integer is_vip;
    private String badge;
    private String direct;

    /**
     * Declaring this constructor means Java supplies no default no-argument one, so every instance
     * is made by passing all eleven values, with null accepted for each.
     */
    public userBean(Integer id, Integer user_id, String avatar, String username, String nickname, Integer gender, Integer level, String level_name, Integer is_vip, String badge, String direct) {
        this.id = id;
        this.user_id = user_id;
        this.avatar = avatar;
        this.username = username;
        this.nickname = nickname;
        this.gender = gender;
        this.level = level;
        this.level_name = level_name;
        this.is_vip = is_vip;
        this.badge = badge;
        this.direct = direct;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
