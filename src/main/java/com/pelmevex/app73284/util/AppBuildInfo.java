package com.pelmevex.app73284.util;

/**
 * The build's flavour and variant, as passed to AppConfig. This build has one flavour; the variant follows the
 * debuggable flag of the running application.
 */
public class AppBuildInfo {
    public static final String FLAVOR = "official";

    public static String getFlavor() {
        return FLAVOR;
    }

    public static String getVariant() {
        android.content.Context context = com.wangjing.utilslibrary.ActivityUtil.getAppContext();
        boolean debuggable = context != null
                && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? "debug" : "release";
    }
}
