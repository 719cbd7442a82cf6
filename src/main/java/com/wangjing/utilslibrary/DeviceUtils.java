package com.wangjing.utilslibrary;

import android.content.Context;

/** Screen facts of the device. */
public class DeviceUtils {
    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
