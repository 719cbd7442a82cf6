/*
 * Holds four mutable fields with plain accessors and no validation. Unset int fields read 0 and
 * unset strings read null.
 */
package com.cyrofen.base.entity.event.pai;

/**
 * Asks the detail page of side id to open its reply box for a reply.
 */
public class ReplyInfoEvent {
    /**
     * sideId is a primitive int, so an event whose setter never ran reports side id 0.
     */
    private int sideId;
    private String type;
    /**
     * replyId defaults to 0 when it is not set; no value is treated specially here.
     */
    private int replyId;
    private String replyUsername;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }
}
