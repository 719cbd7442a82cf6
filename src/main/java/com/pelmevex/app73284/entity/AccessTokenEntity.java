/*
 * Holds a token string and an integer expire value. It can be read through the public fields or
 * the accessors, it is Serializable so it can be stored or passed whole, and toString prints the
 * token in full.
 */
package com.pelmevex.app73284.entity;

import java.io.Serializable;

/**
 * 返回token的实体数据
 */
public class AccessTokenEntity implements Serializable {
    public String token;
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
