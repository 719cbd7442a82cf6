package com.cyrofen.base.util;

import androidx.appcompat.app.AppCompatDelegate;

/** Process-wide set-up of the base library, run once from Application.onCreate. */
public class BaseLibInitializer {
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        // The library's icons are vector drawables referenced from resources (e.g. in selectors).
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
