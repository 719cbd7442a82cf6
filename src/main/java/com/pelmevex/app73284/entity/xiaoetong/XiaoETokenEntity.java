/*
 * Holds a token record as plain mutable fields, read and written only through getters and setters
 * with no validation, defaults or other logic.
 */
package com.pelmevex.app73284.entity.xiaoetong;

public class XiaoETokenEntity {

    /**
     * 用户uid
     */
    private String user_id;
    /**
     * The key and value are set separately, and nothing here checks that both are present.
     */
    private String token_key;
    private String token_value;
    /**
     * As a primitive long, this reads 0 until set; the code fixes no unit for it.
     */
    private long expires;
    /**
     * 移动端sdk的用户ID
     */
    private String sdk_user_id;

    public long getExpires() {
        return expires;
    }

    public String getSdk_user_id() {
        return sdk_user_id;
    }

    public String getToken_key() {
        return token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
