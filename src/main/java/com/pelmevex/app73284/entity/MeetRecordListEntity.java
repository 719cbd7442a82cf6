/*
 * One footprint record: the visiting user and two descriptions that the server sends as ready
 * text. getUser().getData() reaches the visitor's dating profile, and each step may be null if the
 * field was never set.
 */
package com.pelmevex.app73284.entity;

/**
 * One visit in the dating footprint list: who, how often and how long ago.
 */
public class MeetRecordListEntity {
    private MeetRecordListUserEntity user;
    private String times_desc;
    private String last_access_desc;

    public MeetRecordListUserEntity getUser() {
        return user;
    }

    public void setUser(MeetRecordListUserEntity user) {
        this.user = user;
    }

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }
}
