/*
 * Mutable holder whose only constructor fills all three fields at once. The user id travels as a
 * String here, unlike FollowStatusEvent's int id, so a receiver comparing ids must convert one
 * side.
 */
package event;

/**
 * The follow state of a user changed; needHandle false means the sender has already applied it.
 */
public class FollowChangeEvent {
    private String userId;
    private int followStatus;
    private boolean needHandle;

    /**
     * There is no default constructor, so every sender must supply the id, the status and the
     * flag.
     */
    public FollowChangeEvent(String userId, int followStatus, boolean needHandle) {
        this.userId = userId;
        this.followStatus = followStatus;
        this.needHandle = needHandle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isNeedHandle() {
        return needHandle;
    }

    public void setNeedHandle(boolean needHandle) {
        this.needHandle = needHandle;
    }
}
