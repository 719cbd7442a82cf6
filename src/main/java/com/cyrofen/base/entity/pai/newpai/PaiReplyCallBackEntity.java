package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.BaseEntity;

/**
 * The result of a reply: the new reply and the new reply count.
 */
public class PaiReplyCallBackEntity {
    private BaseEntity<PaiReplyEntity> reply;
    private String reply_num;

    public BaseEntity<PaiReplyEntity> getReply() {
        return reply;
    }

    public void setReply(BaseEntity<PaiReplyEntity> reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
