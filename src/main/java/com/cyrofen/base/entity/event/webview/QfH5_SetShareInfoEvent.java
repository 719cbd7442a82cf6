/*
 * Holds nine mutable fields with plain getters and setters. Nothing relates one field to another,
 * so a holder can fill only some of them. Until their setters run, the strings read null,
 * shareType reads 0 and fromNewJS reads false.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * The share content a web page sets.
 */
public class QfH5_SetShareInfoEvent {
    private String tag;
    private String title;
    private String url;
    private String image;
    private String description;
    /**
     * shareType is a raw int code with no range check; it reads 0 when unset.
     */
    private int shareType;
    private String shareAppLink;
    /**
     * This is a primitive boolean, so it reads false unless setFromNewJS(true) is called.
     */
    private boolean fromNewJS;
    /**
     * The function name is stored as given, with no check that it is non-empty.
     */
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public void setFromNewJS(boolean fromNewJS) {
        this.fromNewJS = fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
