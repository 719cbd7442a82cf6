package com.wangjing.utilslibrary;

import android.os.SystemClock;

/** Swallows repeated taps: a click within 500 ms of the last accepted one counts as fast. */
public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
