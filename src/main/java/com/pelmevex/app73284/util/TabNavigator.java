package com.pelmevex.app73284.util;

import com.pelmevex.app73284.MainTabActivity;

/**
 * Switches the main screen to a bottom tab named by its 1-based position (as links give it).
 */
public class TabNavigator {
    /** False when there is no such tab. */
    public static boolean selectTab(MainTabActivity activity, int type) {
        int index = type - 1;
        if (activity == null || index < 0 || index >= activity.getTabCount()) {
            return false;
        }
        activity.selectTab(index);
        return true;
    }
}
