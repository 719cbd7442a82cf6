package com.cyrofen.base.entity.my;

/**
 * The result of a face authentication: status and the reason of a failure.
 */
public class FaceAuthResultEntity {
    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
