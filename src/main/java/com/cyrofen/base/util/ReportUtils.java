package com.cyrofen.base.util;

import android.content.Context;

import com.pelmevex.app73284.util.NavigationUtils;

import config.UrlConfig;

/**
 * Reports go through the site's report page ({@link UrlConfig#REPORT_URL}), opened in the app's web
 * screen for the signed-in user: what is reported (type and id) and whose it is (uid, 0 when none).
 */
public class ReportUtils {

    public static void reportThread(Context context, int tid, int authorId) {
        open(context, "thread", tid, authorId);
    }

    public static void reportPai(Context context, int paiId, int uid) {
        open(context, "pai", paiId, uid);
    }

    /** A user's page. */
    public static void reportContent(Context context, int userId) {
        open(context, "user", userId, 0);
    }

    /** A company's page, with the user that runs it. */
    public static void reportContentOfUser(Context context, int contentId, int uid) {
        open(context, "company", contentId, uid);
    }

    private static void open(Context context, String type, int id, int uid) {
        NavigationUtils.openUrlWithLogin(context, UrlConfig.getUrl(UrlConfig.REPORT_URL) + "?type=" + type + "&id=" + id + "&uid=" + uid, true);
    }
}
