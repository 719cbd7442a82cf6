/*
 * Carries a user id and the new remark text set for that user.
 */
package userevent;

/**
 * The remark for user uid changed.
 */
public class UserRemarkEvent {
    private int uid;
    private String remark;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
