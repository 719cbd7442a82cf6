/*
 * Pairs a title with a param of any type. Since param is an Object, callers must cast it back to
 * the type they stored. Serializing succeeds only if that object is itself Serializable.
 */
package com.pelmevex.app73284.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {
    private String title;
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
