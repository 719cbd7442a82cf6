package com.cyrofen.base.util;

import android.app.Activity;
import android.widget.Toast;

import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ActivityUtil;

import router.QfRouter;
import storage.SpHelper;
import user.UserManager;

/**
 * The real-name (face authentication) limit. The site lists in the base setting face_auth_limit the
 * actions that need a verified account (0 forum publish, 1 reply, 2 pai publish); an account is
 * verified once {@link #setVerified} recorded it (the verification page does, from the site's
 * face-result). Callers use the static methods directly or through INSTANCE / Companion.
 */
public class FaceAuthLimitUtil {
    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil Companion = INSTANCE;

    /** True when the action needs a verification the account lacks. */
    public static boolean needFaceAuth(int type) {
        return BaseSettingUtils.getInstance().getFaceAuthLimit().contains(type)
                && !SpHelper.getInstance().getBoolean(key(), false);
    }

    /** Like needFaceAuth, and tells the user why the action stops and leads to the verification page. */
    public static boolean isLimited(int type) {
        if (!needFaceAuth(type)) {
            return false;
        }
        Activity top = ActivityUtil.getTopActivity();
        if (top != null) {
            Toast.makeText(top, "请先完成实名认证", Toast.LENGTH_SHORT).show();
            top.startActivity(QfRouter.getIntent(top, QfRouterClass.VerifiedResultActivity));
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
