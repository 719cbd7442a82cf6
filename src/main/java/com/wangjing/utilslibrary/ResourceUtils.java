package com.wangjing.utilslibrary;

import android.content.res.Resources;

/** Reads the app's resources through the application context of {@link ActivityUtil}. */
public class ResourceUtils {

    private static Resources res() {
        return ActivityUtil.getContext().getResources();
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    /** Reads a bool resource, or a string resource holding "true"/"1". */
    public static boolean getBoolean(int resId) {
        Resources resources = res();
        if ("bool".equals(resources.getResourceTypeName(resId))) {
            return resources.getBoolean(resId);
        }
        String value = resources.getString(resId).trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
