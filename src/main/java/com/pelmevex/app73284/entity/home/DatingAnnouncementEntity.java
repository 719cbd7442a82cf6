/*
 * The notice shown at the top of the dating page. show_close is a nullable Integer.
 */
package com.pelmevex.app73284.entity.home;

/**
 * Notice shown on top of the dating page.
 */
public class DatingAnnouncementEntity {
    private String icon;
    private String content;
    /** 1 shows a close button */
    private Integer show_close;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May return null. Unboxing null, for example in a comparison such as getShow_close() == 1,
     * throws NullPointerException, so compare with equals or check for null first.
     */
    public Integer getShow_close() {
        return show_close;
    }

    public void setShow_close(Integer show_close) {
        this.show_close = show_close;
    }
}
