package com.wangjing.utilslibrary;

/** Second name for {@link LogUtil}, used by a few Kotlin screens. */
public class LogUtils {
    public static void log(String msg) {
        LogUtil.log(msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.log(tag, msg);
    }
}
