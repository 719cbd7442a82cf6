package com.cyrofen.base.entity.event.pai;

/**
 * A like or unlike of a pai (moment) with the given side id.
 */
public class PaiNewLikeEvent {
    private int sideId;
    private boolean like;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
