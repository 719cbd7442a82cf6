package com.pelmevex.app73284.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in (WeChat, QQ, Weibo) through the social SDK. On success the handler gets a
 * message whose obj is a Bundle with third_login_open_id, third_login_unionId, third_login_type
 * (the platform name) and third_login_nickname. This build carries no social SDK, so a sign-in
 * attempt reports that it is unavailable and sends no result.
 */
public class ShareLoginHelper {
    private final SHARE_MEDIA platform;
    private Context context;
    private Activity activity;
    private Handler handler;

    public ShareLoginHelper(SHARE_MEDIA platform, Context context, boolean webFallback, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void login() {
        if (context != null) {
            Toast.makeText(context, platform.getName() + " 登录不可用", Toast.LENGTH_SHORT).show();
        }
    }

    public void release() {
        handler = null;
        context = null;
        activity = null;
    }
}
