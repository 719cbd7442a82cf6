/*
 * Response shape with ret, text and a nested DataEntity whose only content is a link string.
 * Callers reach the link through getData().getLink(), which throws NullPointerException when data
 * was never set.
 */
package com.pelmevex.app73284.entity;

import java.io.Serializable;

/**
 * 云端返回的数据实体
 */
public class CloudDataEntity implements Serializable{
    private int ret;
    private String text;
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Being static and Serializable, DataEntity can be created and serialized without an outer
     * instance.
     */
    public static class DataEntity implements Serializable {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
