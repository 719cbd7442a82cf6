package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

/**
 * A new reply to the pai (moment) with the given side id.
 */
public class PaiNewReplyEvent {
    private int sideId;
    private PaiReplyEntity replyEntity;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(PaiReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }
}
