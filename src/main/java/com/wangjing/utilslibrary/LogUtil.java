/*
 * Every public method funnels into one private writer with a fixed priority, so the many names
 * differ only in level and in whether they use the default tag. The volatile flag is the one
 * shared switch, read on each call and settable from any thread.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * Debug logging for the whole app. Logging is on until {@link #setEnabled(boolean)} turns it off;
 * {@link #init()} re-enables it (the logger setup calls it when the debug log switch is open).
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "QF Log";
    /**
     * Volatile so a change made on one thread is seen by logging on other threads without locking.
     */
    private static volatile boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static void write(int priority, String tag, String msg) {
        if (enabled) {
            // A null tag falls back to the default tag and a null message is printed as the text
            // "null", so neither reaches Log.println as null.
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg == null ? "null" : msg);
        }
    }

    /**
     * ERROR is written here and by error and logError; INFO by logMessage, logInfo and info; WARN
     * only by w; all other public methods write at DEBUG.
     */
    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void w(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void log(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logMessage(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }
}
