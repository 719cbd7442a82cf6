package com.pelmevex.app73284.util;

import android.content.Context;
import android.os.Build;

import com.wangjing.utilslibrary.LogUtil;

/**
 * Network helpers of the Application: the device name sent to the stat service and the log of failed API calls.
 */
public class NetHelper {
    public static String lastFailure = "";

    public static String getDeviceName(Context context) {
        String name = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER) + " " + (Build.MODEL == null ? "" : Build.MODEL);
        return name.trim();
    }

    /** Called by RetrofitTemp when a request fails: remembers and logs the failure. */
    public static void handleFailure(String api, String error) {
        lastFailure = api + ": " + error;
        LogUtil.e("NetHelper", lastFailure);
    }
}
