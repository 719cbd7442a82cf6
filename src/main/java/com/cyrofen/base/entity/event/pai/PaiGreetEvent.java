package com.cyrofen.base.entity.event.pai;

/**
 * A greeting chosen in the greeting dialog; tag names the screen that opened it.
 */
public class PaiGreetEvent {
    private String tag;
    private int uid;
    private int notifytext_id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }
}
