package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

/** Checks for other installed apps and for the app's own notification permission. */
public class AppInstallUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** A switch kept as a bool or "true"/"1" string resource (e.g. has_qq). */
    public static boolean readBoolean(int resId) {
        return ResourceUtils.getBoolean(resId);
    }
}
