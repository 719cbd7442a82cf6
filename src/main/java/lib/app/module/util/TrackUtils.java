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

    /** A tap on a classified-info row: its category, the info, the row's view type. */
    public static void trackItemClick(int categoryId, int infoId, int viewType, int id) {
        LogUtil.log(TAG, "item click category=" + categoryId + " info=" + infoId + " type=" + viewType + " id=" + id);
    }
}
