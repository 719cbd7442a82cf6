package com.pelmevex.app73284.util;

import com.tencent.mmkv.MMKV;

import config.AppState;

/**
 * Teen mode: its 4-digit PIN and on/off flag, kept in MMKV. After {@link #MAX_WRONG} wrong PINs in a row
 * only a new PIN (set after the guardian check) unlocks it.
 */
public final class YoungModeUtil {
    public static final int MAX_WRONG = 5;
    private static final String PASSWORD = "young_mode_password";
    private static final String OPEN = "is_open_young_mode";
    private static final String WRONG = "young_mode_wrong_times";

    private YoungModeUtil() {
    }

    public static boolean isOpen() {
        return MMKV.defaultMMKV().getBoolean(OPEN, false);
    }

    public static boolean isLocked() {
        return MMKV.defaultMMKV().getInt(WRONG, 0) >= MAX_WRONG;
    }

    public static boolean checkPassword(String pin) {
        MMKV kv = MMKV.defaultMMKV();
        if (isLocked()) {
            return false;
        }
        boolean right = pin != null && pin.equals(kv.getString(PASSWORD, null));
        kv.putInt(WRONG, right ? 0 : kv.getInt(WRONG, 0) + 1);
        return right;
    }

    /** A new PIN was stored: the count of wrong tries starts again. */
    public static void onPasswordSet() {
        MMKV.defaultMMKV().putInt(WRONG, 0);
    }

    /** Leaves teen mode and the basic-function mode it runs in. */
    public static void close() {
        MMKV kv = MMKV.defaultMMKV();
        kv.putBoolean(OPEN, false);
        kv.encode("useBaseFunctionMode", false);
        AppState.isBaseFunctionMode = false;
    }
}
