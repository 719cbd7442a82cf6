package com.pelmevex.app73284.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import binder.ThirdPartyBinder;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * QQ / Weibo / WeChat sign-in and account binding. No social SDK is carried in this build, so sign-in and SDK binding
 * report that they are unavailable; unbinding and binding an account a web page signed in go to the server.
 */
public class ThirdPartyLogin {
    private final String platform;
    private Context context;
    private Activity activity;
    private final boolean sso;

    /** One sign-in with a ShareSDK platform (QQ.NAME, SinaWeibo.NAME, Wechat.NAME); noSso: through the web, not the app. */
    public ThirdPartyLogin(String platform, Context context, boolean noSso, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.sso = !noSso;
        this.activity = activity;
    }

    public void login() {
        if (context == null) {
            return;
        }
        if (Wechat.NAME.equals(platform)) {
            weixinLogin(context, activity, sso);
        } else if (SinaWeibo.NAME.equals(platform)) {
            weiboLogin(context, activity, sso);
        } else {
            qqLogin(context, activity, sso);
        }
    }

    /** The screen is going away: no answer goes to it after this. */
    public void release() {
        context = null;
        activity = null;
    }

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

    /** Result of a bind / unbind; type is "qq", "wechat" or "weibo". */
    public interface ThirdPartyLoginCallback {
        void onSuccess(String type, String openId, String nickName);

        void onFailure(String reason);
    }

    public static void bindQq(Activity activity, ThirdPartyLoginCallback callback) {
        callback.onFailure("QQ绑定不可用");
    }

    public static void bindWechat(Activity activity, ThirdPartyLoginCallback callback) {
        callback.onFailure("微信绑定不可用");
    }

    public static void bindWeibo(Activity activity, ThirdPartyLoginCallback callback) {
        callback.onFailure("微博绑定不可用");
    }

    public static void unbindQq(ThirdPartyLoginCallback callback) {
        unbind("qq", callback);
    }

    public static void unbindWechat(ThirdPartyLoginCallback callback) {
        unbind("wechat", callback);
    }

    public static void unbindWeibo(ThirdPartyLoginCallback callback) {
        unbind("weibo", callback);
    }

    /** Binds the account a web page signed in with to the logged-in user (events of the login screen are left to it). */
    public static void bindByWebLogin(Webview_ThirdWebLoginEvent event, ThirdPartyLoginCallback callback) {
        if ("from_login".equals(event.getFromType())) {
            return;
        }
        String type = event.getThirdLoginPlatType(), openId = event.getThirdLoginOpenId(), name = event.getUsername();
        new ThirdPartyBinder().bind(type, 0, openId, event.getThirdLoginUnionId(), name, relay(type, openId, name, callback));
    }

    /** Removes the binding of type from the logged-in user (user/change-platform-unbind-user without an openId). */
    private static void unbind(String type, ThirdPartyLoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        RetrofitManager.getInstance().create(LoginApi.class).unbindPlatformUser(params).enqueue(relay(type, "", "", callback));
    }

    private static HttpCallback<BaseEntity<String>> relay(String type, String openId, String name, ThirdPartyLoginCallback callback) {
        return new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                callback.onSuccess(type, openId, name);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {
                callback.onFailure("网络请求失败，请稍后再试");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                callback.onFailure(entity.getText());
            }
        };
    }
}
