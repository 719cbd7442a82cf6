package com.cyrofen.base.entity;

/**
 * The start-up configuration from init/start.
 */
public class InitStartEntity {
    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /**
     * Stands for a failed start-up config request; it carries no data.
     */
    public static class NullInitStartEntity extends InitStartEntity {
    }
}
