/*
 * Holds authorization links and a bind value. bind is an Integer, so it may be null.
 */
package com.pelmevex.app73284.entity;

/**
 * 外卖是否授权实体类
 */
public class WaiMaiAuthorizationEntity {
    public AuthUrlBean auth_url;
    public Integer bind;
    public String elm_url;

    public static class AuthUrlBean {
        public String mobile_url;
        public String url;
    }
}
