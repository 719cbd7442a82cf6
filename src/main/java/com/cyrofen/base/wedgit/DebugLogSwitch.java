package com.cyrofen.base.wedgit;

import storage.SpHelper;

/**
 * The debug-log switch of the debug screens (kept in preferences, off by default).
 */
public class DebugLogSwitch {
    public static final String KEY = "debug_log_switch";

    public static boolean isOpen() {
        return SpHelper.getInstance().getBoolean(KEY, false);
    }

    public static void setOpen(boolean open) {
        SpHelper.getInstance().putBoolean(KEY, open);
    }
}
