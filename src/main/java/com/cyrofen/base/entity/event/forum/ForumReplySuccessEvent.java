package com.cyrofen.base.entity.event.forum;

/**
 * Posted after a reply to a forum post was sent: the reply, who it answers and the red-packet
 * task the reply counts towards, if any.
 */
public class ForumReplySuccessEvent {
    private String tag;
    private String replyContent;
    private String pid;
    private String reply_username;
    private String reply_avatar;
    private TaskReplyInfo task_reply_info;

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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public void setReply_avatar(String reply_avatar) {
        this.reply_avatar = reply_avatar;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    /**
     * A reply task of the post's bottom red packet.
     */
    public static class TaskReplyInfo {
        /** 1: a like also counts towards the task. */
        public int ping_open;
        /** The task tip shown above the bottom bar. */
        public String text;
    }
}
