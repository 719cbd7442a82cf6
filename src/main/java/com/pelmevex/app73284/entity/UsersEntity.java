/*
 * Response shape with ret, text and a UserDataEntity payload. It mirrors BaseResponseEntity, but
 * the payload type is fixed and the fields are private, reached only through accessors.
 */
package com.pelmevex.app73284.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * 用户默认实体类
 *
 */
public class UsersEntity {
    private int ret;
    private String text;
    private UserDataEntity data;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
