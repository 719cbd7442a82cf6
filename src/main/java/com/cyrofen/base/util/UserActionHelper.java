package com.cyrofen.base.util;

import android.content.Context;

import storage.SpHelper;

/**
 * Counts the user's social actions (2 follow, 4 reply, ...) per type, kept in the preferences; the
 * counts feed the in-app rating prompt and task hints.
 */
public class UserActionHelper {
    public static final UserActionHelper INSTANCE = new UserActionHelper();

    public void onAction(Context context, int type) {
        SpHelper sp = SpHelper.getInstance();
        sp.putInt(key(type), sp.getInt(key(type), 0) + 1);
    }

    public int getCount(int type) {
        return SpHelper.getInstance().getInt(key(type), 0);
    }

    private static String key(int type) {
        return "user_action_count_" + type;
    }
}
