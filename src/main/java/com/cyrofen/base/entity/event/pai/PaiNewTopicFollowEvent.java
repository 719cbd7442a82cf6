package com.cyrofen.base.entity.event.pai;

/**
 * A follow change of the topic at a list position.
 */
public class PaiNewTopicFollowEvent {
    private int position;
    private int follow;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
