package com.cyrofen.base.util;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app theme: dark mode follows the night-mode setting.
 */
public class ThemeUtil {
    public static boolean isDarkMode() {
        return NightModeUtil.getNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
