package com.cyrofen.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.cyrofen.base.base.BaseActivity;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * Screen adaptation by width: the layouts are designed for a 375dp wide screen, so the density is
 * set to screen width / 375 (the shorter side on tablets), text following it without the system
 * font scale. Screens that turned it off (BaseActivity.setUseAutoSize(false)) keep the system
 * density.
 */
public class ScreenAdaptUtils {
    public static final float DESIGN_WIDTH_DP = 375f;

    public static void adapt(Activity activity) {
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isUseAutoSize()) {
            return;
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = DensityUtil.isPad(activity) ? Math.min(dm.widthPixels, dm.heightPixels) : dm.widthPixels;
        float density = width / DESIGN_WIDTH_DP;
        dm.density = density;
        dm.scaledDensity = density;
        dm.densityDpi = (int) (160 * density);
    }
}
