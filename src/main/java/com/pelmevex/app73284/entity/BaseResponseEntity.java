/*
 * Generic response wrapper: ret holds an integer status, text holds a message and data holds a
 * payload whose type T the caller picks. Because the class is Serializable, serializing it
 * succeeds only when the data object is itself Serializable or null. toString prints data through
 * its own toString.
 */
package com.pelmevex.app73284.entity;

import java.io.Serializable;

/**
 * Describe: 通用基类请求实体
 */
public class BaseResponseEntity<T> implements Serializable {
    public int ret;
    public String text;
    public T data;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
