/*
 * Holds one reply as a plain bean: its id, author name, text, reply count, attachment list, and
 * items, a list of the same type, so replies nest into a tree. Nothing is computed; each field
 * goes in and out through its own getter and setter, and an unset list reads as null, not as an
 * empty list.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import java.util.List;

/**
 * A reply to a pai (moment) with its first sub-replies.
 */
public class PaiReplyEntity {
    private int id;
    private String username;
    private String content;
    /**
     * The count is text, so adding to it or comparing it needs a parse first.
     */
    private String reply_num;
    private List<CommonAttachEntity> attaches;
    private List<PaiReplyEntity> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
