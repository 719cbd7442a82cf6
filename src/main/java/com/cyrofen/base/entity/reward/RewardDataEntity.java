/*
 * Carries what a reward targets: the receiving user id, int codes for the target's type, thread id
 * and source, a link, and a needUrl flag. Each field has only a plain getter and setter; unset
 * ints are 0, the link is null and the flag is false.
 */
package com.cyrofen.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward is paid for.
 */
public class RewardDataEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the computed one, and copies
     * serialized before that change will not deserialize.
     */
    private int toUid;
    private int targetType;
    private String targetLink;
    private int targetTid;
    private int targetSource;
    private boolean needUrl;

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
