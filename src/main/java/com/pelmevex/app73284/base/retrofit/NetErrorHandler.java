package com.pelmevex.app73284.base.retrofit;

import android.app.Activity;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtil;

import user.UserManager;

/**
 * Handles the server's app-wide answer codes for every API call (RetrofitTemp's hook): a "not logged in" answer
 * while the app still holds a user means the session ended elsewhere, so the user is signed out here too.
 */
public class NetErrorHandler {
    public static final int RET_NOT_LOGIN = 1001;

    public static void handleRet(int ret, String status, String api) {
        LogUtil.e("NetErrorHandler", api + " ret=" + ret + " " + status);
        if (ret == RET_NOT_LOGIN && UserManager.getInstance().isLogin()) {
            UserManager.getInstance().clearUser();
            final Activity top = ActivityUtil.getTopActivity();
            if (top != null) {
                top.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(top, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
