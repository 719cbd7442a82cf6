package com.cyrofen.base.util;

import android.content.Context;

import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the ad click reporting (ad platforms and statistics SDKs are not in this
 * build): each click is logged and kept in memory, newest last, as "adType/position/adId/name".
 */
public class AdReportUtils {
    private static final List<String> clicks = Collections.synchronizedList(new ArrayList<String>());

    public static void reportClick(Context context, int adType, String position, String adId) {
        record(adType + "/" + position + "/" + adId + "/");
    }

    public static void reportAdClick(Context context, int adType, String position, String adId) {
        reportClick(context, adType, position, adId);
    }

    /** Click statistics of an ad by id and name. */
    public static void reportClickStat(int adId, String position, String name) {
        reportClickStat(String.valueOf(adId), position, name);
    }

    public static void reportClickStat(String adId, String position, String name) {
        record("stat/" + position + "/" + adId + "/" + (name == null ? "" : name));
    }

    public static void recordAdClick(int adId, String position, String name) {
        reportClickStat(adId, position, name);
    }

    public static void recordAdClick(String adId, String position, String name) {
        reportClickStat(adId, position, name);
    }

    /** A content-detail view report (content id, type and how long it was read). */
    public static void onContentDetail(Context context, UmengContentDetailEntity entity) {
        record("content/" + entity.getUM_Key_Content_Type() + "/" + entity.getUM_Key_Content_id() + "/" + entity.getUM_Key_Hold_Duration());
    }

    /** The user uid logged out. */
    public static void reportLogout(Context context, int uid) {
        record("logout/" + uid);
    }

    private static void record(String entry) {
        clicks.add(entry);
        LogUtil.d("ad click " + entry);
    }

    public static List<String> getReportedClicks() {
        synchronized (clicks) {
            return new ArrayList<>(clicks);
        }
    }
}
