/*
 * Holds five strings with plain getters and setters. Each reads null until set, and nothing checks
 * that the fields agree with one another.
 */
package com.cyrofen.base.entity.event.webview.oldwebview;

/**
 * A third-party login made in a web page; fromType tells which screen asked.
 */
public class Webview_ThirdWebLoginEvent {
    private String fromType;
    /**
     * The platform type is a String rather than an enum, so any text is accepted here.
     */
    private String thirdLoginPlatType;
    /**
     * The open id and the union id are separate fields, so either one can be null while the other
     * is set.
     */
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    /**
     * username is stored as given; nothing here ties it to the ids above.
     */
    private String username;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public void setThirdLoginPlatType(String thirdLoginPlatType) {
        this.thirdLoginPlatType = thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public void setThirdLoginOpenId(String thirdLoginOpenId) {
        this.thirdLoginOpenId = thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public void setThirdLoginUnionId(String thirdLoginUnionId) {
        this.thirdLoginUnionId = thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
