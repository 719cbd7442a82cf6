package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app73284.activity.My.BindPhoneActivity;
import com.pelmevex.app73284.activity.login.OneClickVerifyPhoneActivity;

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
}
