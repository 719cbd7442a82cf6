package com.pelmevex.app73284.webviewlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityUtil;

/**
 * Switches for the app's web views, kept in the {@value #PREFS} preferences (the web debug
 * settings write them). An unset switch is on.
 */
public final class WebViewSettings {
    public static final WebViewSettings INSTANCE = new WebViewSettings();

    public static final String PREFS = "webview_settings";
    public static final String KEY_CACHE_ENABLED = "cache_enabled";
    public static final String KEY_VIDEO_BACK_ENABLED = "video_back_enabled";

    private WebViewSettings() {
    }

    /** Whether pages may be served from the web cache (otherwise always from the network). */
    public boolean isCacheEnabled() {
        return getSwitch(KEY_CACHE_ENABLED);
    }

    boolean getSwitch(String key) {
        Context context = ActivityUtil.getAppContext();
        if (context == null) {
            return true;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, true);
    }
}
