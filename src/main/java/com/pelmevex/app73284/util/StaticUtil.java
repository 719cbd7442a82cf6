package com.pelmevex.app73284.util;

/**
 * Where some shared pages are shown from.
 */
public class StaticUtil {

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            /** Shown as a bottom tab of the main screen. */
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        public static class TYPE {
            /** Shown as a bottom tab of the main screen. */
            public static final int HOME_TAB = 1;
        }
    }
}
