/*
 * Holds an h5 link string and a nested WechatBean with gid, appid, page, qrcode and mini_direct
 * strings.
 */
package com.pelmevex.app73284.entity;

public class WaiMaiLinkEntity {
    public String h5;
    public WechatBean wechat;

    public static class WechatBean {
        public String gid;
        public String appid;
        public String page;
        public String qrcode;
        public String mini_direct;
    }
}
