/*
 * Converts between dp and pixels and reads screen size, tablet and 64-bit facts, each call reading
 * the current resources or build constants and keeping no state. The dp/px pair rounds by adding
 * 0.5 before truncating to int.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** dp/px conversion and screen sizes. */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 28 px at density 2.75 is about 10.18, plus 0.5 truncates to
        // 10.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** A tablet: the smallest screen width is "large" or more. */
    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout and relies on the size constants rising with
        // size, so large and xlarge both count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean is64Bit() {
        // An empty array means the device lists no 64-bit ABI.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
