/*
 * Holds one browsing-history entry as plain fields with getters and setters. There is no
 * constructor with arguments, so every field starts at 0 or null until it is set.
 */
package com.wangjing.dbhelper.model;

/**
 * One entry of the browsing history: what user uid viewed (type 1 = a thread, side_id its id).
 */
public class ViewHistoryItemEntity {

    private int uid;
    private int side_id;
    private String content;
    private int num_replay;
    /**
     * Only the value 1 has a stated meaning. Nothing here checks the value, so any other type
     * passes through unchanged.
     */
    private int type;
    private int num_like;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }
}
