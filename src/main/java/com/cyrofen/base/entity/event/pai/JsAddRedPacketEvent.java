/*
 * Holds three strings with plain getters and setters and no checks. Each field stays null until
 * its setter runs, and the setters store null or empty text unchanged.
 */
package com.cyrofen.base.entity.event.pai;

/**
 * A red packet added to a post from a web page.
 */
public class JsAddRedPacketEvent {
    private String order_id;
    private String package_id;
    /**
     * funcationName is stored and returned exactly as given; nothing checks that it is set or
     * non-empty.
     */
    private String funcationName;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }
}
