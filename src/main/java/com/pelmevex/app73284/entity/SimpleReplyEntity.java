package com.pelmevex.app73284.entity;

/**
 * Reply of a request that only reports success (ret 0) or failure.
 */
public class SimpleReplyEntity {
    private int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
