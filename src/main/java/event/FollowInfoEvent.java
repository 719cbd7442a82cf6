/*
 * Mutable holder of one list row's position and follow data. Every field is a primitive, so a
 * field that is never set reads 0 or false.
 */
package event;

/**
 * Follow change reported back to the liked-users list the profile was opened from.
 */
public class FollowInfoEvent {
    /**
     * Index of the row in the list the profile was opened from.
     */
    private int position;
    private int followStatus;
    private boolean fromZanActive;
    private int beFollowed;
    private int howLong;
    private int who;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * Carries whether the event is meant for the liked-users list. It reads false when it was
     * never set.
     */
    public boolean isFromZanActive() {
        return fromZanActive;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public int getHowLong() {
        return howLong;
    }

    public void setHowLong(int howLong) {
        this.howLong = howLong;
    }

    public int getWho() {
        return who;
    }

    public void setWho(int who) {
        this.who = who;
    }
}
