package com.pelmevex.app73284.util;

import android.content.Context;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

/**
 * Loads the site's base settings once consent is given (MyApplication.lateInit). With force false a
 * settings load already done in this process is kept.
 */
public class SettingHelper {
    public static Context context;

    public static void init(Context appContext, boolean force) {
        context = appContext.getApplicationContext();
        if (force || !BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            BaseSettingUtils.getInstance().requestBaseSetting(null);
        }
    }
}
