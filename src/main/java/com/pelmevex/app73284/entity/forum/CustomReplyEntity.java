/*
 * Wraps one callbackParam string, null until set, with a plain getter and setter.
 */
package com.pelmevex.app73284.entity.forum;

public class CustomReplyEntity {
    public String callbackParam;

    public String getCallbackParam() {
        return callbackParam;
    }

    public void setCallbackParam(String callbackParam) {
        this.callbackParam = callbackParam;
    }
}
