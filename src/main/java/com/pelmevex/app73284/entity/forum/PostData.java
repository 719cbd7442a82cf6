/*
 * Pairs one Params object with a raw data string; both start null, and neither is parsed from the
 * other.
 */
package com.pelmevex.app73284.entity.forum;

public class PostData {
    public Params params;
    public String data;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
