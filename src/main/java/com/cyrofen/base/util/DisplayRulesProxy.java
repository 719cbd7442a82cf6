package com.cyrofen.base.util;

import com.cyrofen.base.entity.emoji.Emojicon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The base library's access to the app's emoji table (DisplayRules), installed by the app with
 * {@link #setListener}. Without a listener there are no emojis.
 */
public class DisplayRulesProxy {
    public interface DisplayRulesProxyListener {
        List<Emojicon> getAllByType(int digitCount);

        Emojicon getEmojiFromName(String name);

        Map<String, Integer> getMapAll();

        String getPicPathFromName(String name);
    }

    private static DisplayRulesProxyListener listener;

    public static void setListener(DisplayRulesProxyListener l) {
        listener = l;
    }

    public static List<Emojicon> getAllByType(int digitCount) {
        return listener == null ? Collections.<Emojicon>emptyList() : listener.getAllByType(digitCount);
    }

    public static Emojicon getEmojiFromName(String name) {
        return listener == null ? null : listener.getEmojiFromName(name);
    }

    public static Map<String, Integer> getMapAll() {
        return listener == null ? Collections.<String, Integer>emptyMap() : listener.getMapAll();
    }

    /** Local picture path of the expression called [name], "" when unknown. */
    public static String getPicPathFromName(String name) {
        return listener == null ? "" : listener.getPicPathFromName(name);
    }
}
