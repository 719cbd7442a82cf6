package lib.app.module.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FastClickUtil;

import user.UserManager;

/**
 * Helpers of the info-flow modules: opening a module entry's link ("direct"), screen width, app switches.
 */
public class DirectJumpUtils {

    /**
     * Opens direct: a web page in the app's web screen, any other link (the app's own scheme, tel:, ...) with
     * the app that handles it. With needLogin == 1 a signed-out user is sent to the login page first.
     */
    public static void jumpToDirect(Context context, String direct, int needLogin) {
        if (TextUtils.isEmpty(direct)) {
            return;
        }
        if (needLogin == 1 && !UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context);
            return;
        }
        if (direct.startsWith("http://") || direct.startsWith("https://")) {
            SystemWebviewActivity.jump(context, direct);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /** Same as {@link #jumpToDirect} with needLogin as a flag. */
    public static void jump(Context context, String direct, boolean needLogin) {
        jumpToDirect(context, direct, needLogin ? 1 : 0);
    }

    /** True for a tap that follows the previous one too closely (it should be dropped). */
    public static boolean isFastClick() {
        return FastClickUtil.isFastClick();
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    /**
     * @return the app's boolean switch boolRes (e.g. R.bool.open_gdt)
     */
    public static boolean isEnabled(int boolRes) {
        return ActivityUtil.getAppContext().getResources().getBoolean(boolRes);
    }
}
