package com.cyrofen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.wangjing.utilslibrary.ActivityUtil;

/**
 * The dark-theme choice: AppCompatDelegate modes -1 (follow the system), 1 (light) or 2 (dark),
 * kept in preferences so it survives restarts.
 */
public class NightModeUtil {
    private static final String PREFS = "night_mode";
    private static final String KEY = "night_mode";

    private static SharedPreferences prefs() {
        return ActivityUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getNightMode() {
        Context context = ActivityUtil.getContext();
        if (context == null) {
            return AppCompatDelegate.getDefaultNightMode();
        }
        return prefs().getInt(KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Stores the mode and applies it to every activity. */
    public static void setNightMode(int mode) {
        prefs().edit().putInt(KEY, mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
