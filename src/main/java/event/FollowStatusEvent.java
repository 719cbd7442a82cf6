/*
 * Holds a user id and that user's new follow status, both ints filled by the only constructor. The
 * setters let a receiver change them afterwards.
 */
package event;

/**
 * The follow status of userId changed.
 */
public class FollowStatusEvent {
    private int userId;
    private int followStatus;

    public FollowStatusEvent(int userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
