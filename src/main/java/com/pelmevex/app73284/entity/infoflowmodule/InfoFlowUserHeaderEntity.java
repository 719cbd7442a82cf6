/*
 * A mutable holder of one user's display data: four strings and two string lists, each with its
 * own getter and setter.
 */
package com.pelmevex.app73284.entity.infoflowmodule;

import java.util.List;

/**
 * Module "user header" of an info flow: the user's avatar, name, signature and tags.
 */
public class InfoFlowUserHeaderEntity {
    private String avatar;
    /**
     * Lists are stored and returned as given, with no copy, so edits made through any held
     * reference show up here; a missing list stays null.
     */
    private List<String> badges;
    private String username;
    private String signature;
    private List<String> tags;
    /**
     * A plain String; nothing here checks its form before returning it.
     */
    private String direct;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
