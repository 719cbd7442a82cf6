package com.cyrofen.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cyrofen.base.business.photo.CameraConfig;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * Whether the picture selector may offer the camera.
 */
public class CameraPermissionUtils {

    /** True when the device has a camera; both uses (Pai and forum posts) may take pictures. */
    public static boolean isCameraEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        Context context = ActivityUtil.getAppContext();
        return mode != null && context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
