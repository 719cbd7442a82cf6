package com.pelmevex.app73284.base.retrofit;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtil;

import java.util.Arrays;
import java.util.List;

import user.UserManager;

/**
 * Handles the server's app-wide answer codes for every API call (RetrofitTemp's hook): a "not logged in" answer
 * while the app still holds a user means the session ended elsewhere, so the user is signed out here too. Any other
 * refusal shows the server's text, unless it is one a screen answers itself with its own dialog, page or route.
 */
public class NetErrorHandler {
    public static final int RET_NOT_LOGIN = 1001;
    /**
     * Phone already registered (705), phone not registered (709), third-party account not bound (1008), topic error
     * (1211), code expired (10004), blacklisted (10006): the screens answer these themselves.
     */
    private static final List<Integer> SCREEN_ANSWERED = Arrays.asList(705, 709, 1008, 1211, 10004, 10006);

    public static void handleRet(int ret, String status, String api) {
        LogUtil.e("NetErrorHandler", api + " ret=" + ret + " " + status);
        if (ret == RET_NOT_LOGIN && UserManager.getInstance().isLogin()) {
            UserManager.getInstance().clearUser();
            toast("登录已失效，请重新登录");
        } else if (ret != RET_NOT_LOGIN && !SCREEN_ANSWERED.contains(ret) && !TextUtils.isEmpty(status)) {
            toast(status);
        }
    }

    private static void toast(final String text) {
        final Activity top = ActivityUtil.getTopActivity();
        if (top != null) {
            top.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(top, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
