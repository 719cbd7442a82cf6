package lib.app.module.util;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtil;

/**
 * Reports of the info-flow ad carousel: exposures and clicks, by ad id and slot key ("4_1"), to the app log.
 */
public class TrackUtils {
    private static final String TAG = "TrackUtils";

    public static void reportAdExposure(int adId, String slot, String title) {
        LogUtil.log(TAG, "ad exposure " + slot + " id=" + adId + " " + title);
    }

    public static void reportAdClick(int adId, String slot, String title) {
        LogUtil.log(TAG, "ad click " + slot + " id=" + adId + " " + title);
    }

    public static void reportClick(Context context, int type, String slot, String id) {
        LogUtil.log(TAG, "click " + slot + " type=" + type + " id=" + id);
    }
}
