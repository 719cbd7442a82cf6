/*
 * Wraps the record user's DatingHomeHeaderEntity profile under a data field.
 */
package com.pelmevex.app73284.entity;

import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity;

/**
 * The user of a dating record.
 */
public class MeetRecordListUserEntity {
    private DatingHomeHeaderEntity data;

    public DatingHomeHeaderEntity getData() {
        return data;
    }

    public void setData(DatingHomeHeaderEntity data) {
        this.data = data;
    }
}
