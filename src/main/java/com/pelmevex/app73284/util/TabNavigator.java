package com.pelmevex.app73284.util;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app73284.MainTabActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches the main screen to a bottom tab named by its 1-based position (as links give it).
 */
public class TabNavigator {
    /** The main-tab module type of each channel id ("cid", as HomeTabFragmentFactory gives its ChannelFragments). */
    private static final Map<String, String> CHANNEL_TYPES = new HashMap<>();

    static {
        CHANNEL_TYPES.put("5", "community");
        CHANNEL_TYPES.put("1", "quanzi");
        CHANNEL_TYPES.put("0", "dynamic");
        CHANNEL_TYPES.put("4", "my");
        CHANNEL_TYPES.put("2", "find");
    }

    /**
     * Shows the tab whose page is channel cid (a module of that channel's type, or a "channel"
     * module with that channel_id); false when there is no such tab.
     */
    public static boolean selectChannel(MainTabActivity activity, String cid) {
        String type = CHANNEL_TYPES.get(cid);
        if (activity == null) {
            return false;
        }
        for (int i = 0; i < activity.modules.size(); i++) {
            Module module = activity.modules.get(i);
            if ((type != null && type.equals(module.getType()))
                    || ("channel".equals(module.getType()) && String.valueOf(module.getChannel_id()).equals(cid))) {
                activity.selectTab(i);
                return true;
            }
        }
        return false;
    }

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
