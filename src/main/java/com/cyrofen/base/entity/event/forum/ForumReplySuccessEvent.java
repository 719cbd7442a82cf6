package com.cyrofen.base.entity.event.forum;

/**
 * Posted after a reply to a forum post was sent.
 */
public class ForumReplySuccessEvent {
    private String tag;
    private String replyContent;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
