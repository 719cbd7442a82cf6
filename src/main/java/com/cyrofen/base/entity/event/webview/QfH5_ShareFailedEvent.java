/*
 * Holds one string, null until set.
 */
package com.cyrofen.base.entity.event.webview;

/**
 * A share failed.
 */
public class QfH5_ShareFailedEvent {
    /**
     * The reason is free text stored as given.
     */
    private String failedReason;

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
