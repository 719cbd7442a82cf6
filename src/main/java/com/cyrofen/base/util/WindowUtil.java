/*
 * Hides or shows a system bar by editing the decor view's system UI flags. The two public methods
 * differ only in which flag bit they pass to setBarVisible, so other flags already set are kept.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;

/** Shows or hides an activity's system bars (full-screen video). */
public class WindowUtil {

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        setBarVisible(activity, View.SYSTEM_UI_FLAG_FULLSCREEN, visible);
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        setBarVisible(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, visible);
    }

    private static void setBarVisible(Activity activity, int flag, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Showing clears only the given bar's bit. Hiding sets that bit plus IMMERSIVE_STICKY, and
        // showing does not clear IMMERSIVE_STICKY again.
        decor.setSystemUiVisibility(visible ? flags & ~flag : flags | flag | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
