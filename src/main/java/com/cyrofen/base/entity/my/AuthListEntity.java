/*
 * Holds one link string for the authentication entry.
 */
package com.cyrofen.base.entity.my;

/**
 * The institution authentication entry.
 */
public class AuthListEntity {
    /**
     * Null until set.
     */
    private String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
