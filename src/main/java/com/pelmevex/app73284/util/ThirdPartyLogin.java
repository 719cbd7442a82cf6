package com.pelmevex.app73284.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** QQ / Weibo / WeChat sign-in. No social SDK is carried in this build, so each reports that it is unavailable. */
public class ThirdPartyLogin {
    public static void qqLogin(Context context, Activity activity, boolean sso) {
        unavailable(context, "QQ");
    }

    public static void weiboLogin(Context context, Activity activity, boolean sso) {
        unavailable(context, "微博");
    }

    public static void weixinLogin(Context context, Activity activity, boolean sso) {
        unavailable(context, "微信");
    }

    private static void unavailable(Context context, String platform) {
        Toast.makeText(context, platform + "登录不可用", Toast.LENGTH_SHORT).show();
    }
}
