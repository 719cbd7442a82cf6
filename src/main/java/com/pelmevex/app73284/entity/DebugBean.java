/*
 * One row of the debug screen: a title, its content, whether it can be copied, and an optional QR
 * text. Each constructor sets a longer prefix of the four fields, and Java defaults fill the rest.
 */
package com.pelmevex.app73284.entity;

/**
 * One row of the debug information screen.
 */
public class DebugBean {
    private String title;
    private String content;
    /** the row offers to copy its content */
    private boolean canCopy;
    /** text shown as a QR code; null for plain rows */
    private String qrCode;

    /**
     * canCopy stays false and qrCode stays null.
     */
    public DebugBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * qrCode stays null, so the row shows no QR code.
     */
    public DebugBean(String title, String content, boolean canCopy) {
        this.title = title;
        this.content = content;
        this.canCopy = canCopy;
    }

    public DebugBean(String title, String content, boolean canCopy, String qrCode) {
        this.title = title;
        this.content = content;
        this.canCopy = canCopy;
        this.qrCode = qrCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCanCopy() {
        return canCopy;
    }

    public void setCanCopy(boolean canCopy) {
        this.canCopy = canCopy;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
