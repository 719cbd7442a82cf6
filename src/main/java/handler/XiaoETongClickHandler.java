package handler;

import com.pelmevex.app73284.activity.XiaoETongActivity;

/**
 * The title bar buttons of the XiaoE screen (bound by ActivityXiaoETongBinding).
 */
public class XiaoETongClickHandler {
    private final XiaoETongActivity activity;

    public XiaoETongClickHandler(XiaoETongActivity activity) {
        this.activity = activity;
    }

    public void back() {
        activity.clickBack();
    }

    public void close() {
        activity.clickClose();
    }

    public void share() {
        activity.clickShare();
    }
}
