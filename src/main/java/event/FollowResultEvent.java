/*
 * Mutable holder like FollowInfoEvent, with two flags that name which activity list, the 24-hour
 * one or the total one, should take the change at position. Primitive fields default to 0 or false
 * when not set, so a sender that sets neither flag leaves both false.
 */
package event;

/**
 * Follow change reported back to the activity list (24 hours or total) the profile was opened from.
 */
public class FollowResultEvent {
    /**
     * Row index in the list named by the flags.
     */
    private int position;
    /**
     * from24Active and fromTotalActive are independent booleans, and nothing here stops both from
     * being true.
     */
    private boolean from24Active;
    private boolean fromTotalActive;
    private int followStatus;
    private int beFollowed;
    private int howLong;
    private int who;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFrom24Active() {
        return from24Active;
    }

    public void setFrom24Active(boolean from24Active) {
        this.from24Active = from24Active;
    }

    public boolean isFromTotalActive() {
        return fromTotalActive;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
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
