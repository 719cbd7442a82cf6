/*
 * Holds three strings with plain accessors. Each reads null until set, and none is validated.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * The share word a web page sets.
 */
public class QfH5_SetShareWordEvent {
    private String tag;
    /**
     * word is kept exactly as given; empty or null text is stored unchanged.
     */
    private String word;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
