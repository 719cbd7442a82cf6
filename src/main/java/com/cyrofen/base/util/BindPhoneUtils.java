package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import user.UserManager;

/**
 * The bound-phone check before publishing, replying or sending red packets. When the site requires
 * a bound phone (base setting bind_phone_switch = 1) and the signed-in account has none, the action
 * is refused. type names the action (1 publish, 2 pai/red packet, 3 reply).
 */
public class BindPhoneUtils {
    public static final String BIND_PHONE_ACTIVITY = "com.pelmevex.app73284.activity.My.BindPhoneActivity";

    /** True when the action may go on; no prompt. */
    public static boolean checkBound(Context context, int type) {
        return BaseSettingUtils.getInstance().getBindPhoneSwitch() != 1 || !TextUtils.isEmpty(UserManager.getInstance().getPhone());
    }

    /** True when the action may go on; otherwise tells the user and opens the bind-phone screen. */
    public static boolean checkBindPhone(Context context, int type) {
        if (checkBound(context, type)) {
            return true;
        }
        Toast.makeText(context, "请先绑定手机号", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent().setClassName(context.getPackageName(), BIND_PHONE_ACTIVITY);
        intent.putExtra("type", type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
