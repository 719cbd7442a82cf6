/*
 * Nests BindThirdData, which holds three int values named for account kinds, each with a plain
 * getter and setter and each 0 until set.
 */
package com.cyrofen.base.entity.wallet;

public class BindThirdEntity {
    /**
     * It is a static nested class, so it is created without any outer BindThirdEntity instance.
     */
    public static class BindThirdData {
        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }
    }
}
