package com.cyrofen.base.util;

import android.os.Build;

/**
 * Facts about the phone and its system, for display.
 */
public class DeviceInfoUtils {

    /** The system and its version, e.g. "Android 14". */
    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** The maker of the phone, e.g. "Xiaomi". */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
