package com.cyrofen.base.entity;

/**
 * The envelope of every API reply: ret (0 = success), text (the server's message) and data.
 */
public class BaseEntity<T> {
    private int ret;
    private String text;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        // Never returns null; a missing text reads as an empty string.
        return text != null ? text : "";
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Can return null when the reply has no data.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
