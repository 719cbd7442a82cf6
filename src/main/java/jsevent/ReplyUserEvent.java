/*
 * Mutable holder of strings naming the reply and the user to answer; each stays null until its
 * setter runs and is returned unchanged.
 */
package jsevent;

/**
 * A web page (tag = its url) asks to reply to reply pid by userId.
 */
public class ReplyUserEvent {
    private String tag;
    /**
     * pid and userId are kept as strings, so ids arrive unparsed and a non-numeric value is not
     * rejected here.
     */
    private String pid;
    private String userId;
    private String userName;
    private String userTag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }
}
