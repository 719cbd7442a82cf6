package com.cyrofen.base.util;

import android.widget.Toast;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ActivityUtil;

import storage.SpHelper;
import user.UserManager;

/**
 * The real-name (face authentication) limit. The site lists in the base setting face_auth_limit the
 * actions that need a verified account (0 forum publish, 1 reply, 2 pai publish); an account is
 * verified once {@link #setVerified} recorded it. Callers use the static methods directly or through
 * INSTANCE / Companion.
 */
public class FaceAuthLimitUtil {
    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil Companion = INSTANCE;

    /** True when the action needs a verification the account lacks. */
    public static boolean needFaceAuth(int type) {
        return BaseSettingUtils.getInstance().getFaceAuthLimit().contains(type)
                && !SpHelper.getInstance().getBoolean(key(), false);
    }

    /** Like needFaceAuth, and tells the user why the action stops. */
    public static boolean isLimited(int type) {
        if (!needFaceAuth(type)) {
            return false;
        }
        if (ActivityUtil.getTopActivity() != null) {
            Toast.makeText(ActivityUtil.getTopActivity(), "请先完成实名认证", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    public static boolean isFaceAuthLimited(int type) {
        return isLimited(type);
    }

    public static boolean isPublishLimited(int type) {
        return isLimited(type);
    }

    public static void setVerified(boolean verified) {
        SpHelper.getInstance().putBoolean(key(), verified);
    }

    private static String key() {
        return "face_auth_verified_" + UserManager.getInstance().getUid();
    }
}
