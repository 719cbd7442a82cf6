package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.BindPhoneActivity;
import com.pelmevex.app73284.activity.VerifySetPayPwdActivity;
import com.pelmevex.app73284.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;

import config.UrlConfig;
import user.UserManager;

/**
 * Phone checks before money actions. One-click verification needs the carrier one-tap SDK
 * (com.mobile.auth.gatewayauth), which this build does not carry, so the SMS flows are used.
 */
public class PhoneCheckUtil {

    /** Whether the carrier one-click verification can run on this device. */
    public static boolean isOneClickAvailable(Context context) {
        return context != null && OneClickVerifyPhoneActivity.isSdkAvailable();
    }

    public static boolean canOneClickVerify(Context context) {
        return isOneClickAvailable(context);
    }

    /** Opens the bind-phone flow (one-click when available, else the SMS form). */
    public static void bindPhone(Context context) {
        Intent intent;
        if (isOneClickAvailable(context)) {
            intent = new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType", "bind_newphone");
        } else {
            intent = new Intent(context, BindPhoneActivity.class);
        }
        context.startActivity(intent);
    }
    /** Whether the app offers finding a lost password (the has_find_password setting). */
    public static boolean isFindPasswordEnabled(Context context) {
        return Boolean.parseBoolean(context.getString(R.string.has_find_password));
    }

    /** Opens the find-password page of the site. */
    public static void openFindPassword(Context context) {
        context.startActivity(new Intent(context, SystemWebviewActivity.class)
                .putExtra(SystemWebviewActivity.EXTRA_URL, UrlConfig.getUrl(context.getString(R.string.find_password_url))));
    }

    /** Whether the logged-in user has a phone bound (the session's phone). */
    public static boolean hasBoundPhone(Context context) {
        return UserManager.getInstance().isLogin() && !TextUtils.isEmpty(UserManager.getInstance().getPhone());
    }

    /** Opens setting / changing the pay password (SMS code to the bound phone). */
    public static void toPayPassword(Context context) {
        context.startActivity(new Intent(context, VerifySetPayPwdActivity.class));
    }
}
