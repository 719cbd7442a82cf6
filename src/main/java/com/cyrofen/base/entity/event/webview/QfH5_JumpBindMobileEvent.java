/*
 * Holds a tag, a success flag and a function name with plain accessors and no checks.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * The result of binding a mobile number for a web page.
 */
public class QfH5_JumpBindMobileEvent {
    private String tag;
    /**
     * bindSuccess is a primitive boolean, so an event whose setter never ran reports false.
     */
    private boolean bindSuccess;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
