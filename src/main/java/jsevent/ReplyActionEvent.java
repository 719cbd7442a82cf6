package jsevent;

/**
 * A web page (tag = its url) asks for an action (actionType) on reply pid.
 */
public class ReplyActionEvent {
    private String tag;
    private String actionType;
    private String pid;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
