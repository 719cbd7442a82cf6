package appinfo;

import android.content.res.Resources;

/**
 * Device facts sent with page requests. screenWidth is the display width in pixels, as text.
 */
public class DeviceInfo {
    public static String screenWidth = String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
}
