package com.pelmevex.app73284.util;

import java.util.HashMap;
import java.util.Map;

import config.AppState;

/**
 * App facts the web views pass on to pages.
 */
public class AppUtils {
    /** Extra web view configuration: the app's base-function mode and debug flag. */
    public static Map<String, String> getWebviewConfig() {
        Map<String, String> config = new HashMap<>();
        config.put("base_function_mode", AppState.isBaseFunctionMode ? "1" : "0");
        config.put("debug", AppState.isDebug() ? "1" : "0");
        return config;
    }
}
