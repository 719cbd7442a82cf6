package com.pelmevex.app73284.entity.login.v5_0;

/**
 * An image verification code: open 1 when required, captcha the image, sessKey its session.
 */
public class ImgVerifyCodeEntity {
    private int open;
    private String captcha;
    private String sessKey;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }
}
