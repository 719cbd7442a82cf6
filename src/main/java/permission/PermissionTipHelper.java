package permission;

import android.content.Context;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtil;

/**
 * While the system asks for a permission, a tip says what the app needs it for; it goes away when
 * the answer comes back.
 */
public class PermissionTipHelper {
    public static final PermissionTipHelper INSTANCE = new PermissionTipHelper();
    private Toast tip;

    /** Shows "needs permission to [purpose]" over the current screen. */
    public void showTip(String purpose) {
        hideTip();
        Context context = ActivityUtil.getContext();
        if (context != null) {
            tip = Toast.makeText(context, "需要权限用于：" + purpose, Toast.LENGTH_LONG);
            tip.show();
        }
    }

    public void hideTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }

    /** The permission request was answered. */
    public void onRequestResult() {
        hideTip();
    }
}
