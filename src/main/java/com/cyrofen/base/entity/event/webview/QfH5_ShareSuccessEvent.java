package com.cyrofen.base.entity.event.webview;

/**
 * A share succeeded on the given platform.
 */
public class QfH5_ShareSuccessEvent {
    private int platType;

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }
}
