package com.pelmevex.app73284.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.activity.My.BindPhoneActivity;
import com.pelmevex.app73284.activity.VerifySetPayPwdActivity;

/**
 * Carrier one-click phone verification (extra comeType: bind_newphone or verify_phone_setpaypwd).
 * It needs the carrier one-tap SDK; without it the matching SMS screen takes over and its result
 * goes back to the caller.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    private static final String SDK_CLASS = "com.mobile.auth.gatewayauth.PhoneNumberAuthHelper";

    /** Whether the carrier one-tap SDK is in this build. */
    public static boolean isSdkAvailable() {
        try {
            Class.forName(SDK_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String comeType = getIntent().getStringExtra("comeType");
        Class<?> target = "verify_phone_setpaypwd".equals(comeType) ? VerifySetPayPwdActivity.class : BindPhoneActivity.class;
        Intent intent = new Intent(this, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
