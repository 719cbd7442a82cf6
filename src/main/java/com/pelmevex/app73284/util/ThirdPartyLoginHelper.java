package com.pelmevex.app73284.util;

import android.content.Context;

import androidx.annotation.NonNull;

/** Finishing a third-party sign-in with a bound phone through the social SDK, which this build does not carry. */
public class ThirdPartyLoginHelper {
    public static final ThirdPartyLoginHelper INSTANCE = new ThirdPartyLoginHelper();

    public interface LoginCallback {
        void onFailure(@NonNull String msg);

        void onSuccess();
    }

    public boolean isAvailable() {
        return false;
    }

    public void loginWithPhone(Context context, String gender, String type, String openId, String unionId, String avatar, String phone, LoginCallback callback) {
        callback.onFailure("第三方登录不可用");
    }
}
