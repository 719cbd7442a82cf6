/*
 * Collects the attributes of one content-detail analytics event: the content id, the viewer's id
 * and level, the content's type and forum, a video watch length and a hold duration. Nothing is
 * derived; each field is read back exactly as it was set through its getter and setter.
 */
package com.cyrofen.base.entity.umeng.event;

/**
 * The content-detail statistics event: which content, who watched it and for how long.
 */
public class UmengContentDetailEntity {
    /**
     * The fields keep their UM_Key_ prefixes and mixed case, and each getter and setter repeats
     * the name exactly, so a rename must change the field and both accessors together.
     */
    private String UM_Key_Content_id;
    /**
     * The user id is an int while the content id is text, so a user id above 2147483647 cannot be
     * stored here.
     */
    private int UM_Key_User_ID;
    private String UM_Key_User_Level;
    private String UM_Key_Content_Type;
    private String UM_Key_Content_forum;
    /**
     * Both durations are long and start at 0, so an event that never sets them carries zero rather
     * than no value.
     */
    private long UM_Key_Content_Video_Watch_Length;
    private long UM_Key_Hold_Duration;

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public void setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public void setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

    public long getUM_Key_Hold_Duration() {
        return UM_Key_Hold_Duration;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }
}
