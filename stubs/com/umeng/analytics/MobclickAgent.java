// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common; its bytecode fails the JVM verifier):
// keeps the two settings the app makes; nothing is sent anywhere.
package com.umeng.analytics;

public class MobclickAgent {
    public static boolean encrypt;
    public static boolean catchUncaughtExceptions;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }
}
