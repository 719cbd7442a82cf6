/*
 * Holds three strings with plain accessors, all null until set.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * An address chosen for a web page.
 */
public class QfH5_AddressEvent {
    private String tag;
    /**
     * id is a String rather than a number, so it is passed on as text and never parsed.
     */
    private String id;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
