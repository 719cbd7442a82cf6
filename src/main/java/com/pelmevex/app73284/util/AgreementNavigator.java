package com.pelmevex.app73284.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrofen.base.entity.AttachesEntity;
import com.pelmevex.app73284.activity.Forum.Forum_AllActivity;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.ActivityUtil;

import java.util.ArrayList;

import config.UrlConfig;

/**
 * Opens the login, register and agreement pages, web pages and links, and builds the Intents the deep-link
 * handlers return.
 */
public class AgreementNavigator {
    public static final String PRIVACY_POLICY_PATH = "wap-view/agreement/privacy";
    public static final String SERVICE_AGREEMENT_PATH = "wap-view/agreement/service";

    /** The top screen, else the application (then the Intent gets NEW_TASK). */
    private static Context anyContext(Context context) {
        if (context != null) {
            return context;
        }
        Activity top = ActivityUtil.getTopActivity();
        return top != null ? top : ActivityUtil.getAppContext();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the login page. */
    public static void navToLogin(Context context) {
        Context from = anyContext(context);
        start(from, new Intent(from, LoginActivity.class));
    }

    /** Opens the login page over the top screen. */
    public static void navToLogin() {
        navToLogin(null);
    }

    /** Opens registration (its first step, the phone check). */
    public static void navToRegister(Context context) {
        Context from = anyContext(context);
        start(from, new Intent(from, RegistIdentifyPhoneActivity.class));
    }

    public static void openPrivacyPolicy(Context context) {
        openWebPage(context, UrlConfig.getUrl(PRIVACY_POLICY_PATH), titled("隐私政策"));
    }

    public static void openServiceAgreement(Context context) {
        openWebPage(context, UrlConfig.getUrl(SERVICE_AGREEMENT_PATH), titled("用户协议"));
    }

    private static Bundle titled(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(SystemWebviewActivity.EXTRA_TITLE, title);
        return bundle;
    }

    /** Opens url in the app's web page; extras (e.g. "title") go along. */
    public static void openWebPage(Context context, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context from = anyContext(context);
        Intent intent = new Intent(from, SystemWebviewActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(SystemWebviewActivity.EXTRA_URL, url);
        start(from, intent);
    }

    /**
     * Opens a link wherever it leads: an app route (app scheme, tel:, mailto: ...) through the router, a web
     * address in the web page.
     */
    public static void navigate(Context context, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context from = anyContext(context);
        Intent intent = NavigationUtils.buildRouteIntent(from, url, extras);
        if (intent != null) {
            start(from, intent);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            openWebPage(from, url, extras);
        }
    }

    /** The web page Intent of a "webview" route: its url parameter (or the route itself when it has none). */
    public static Intent getWebViewIntent(Uri uri) {
        String url = uri.getQueryParameter("url");
        Intent intent = new Intent(ActivityUtil.getAppContext(), SystemWebviewActivity.class);
        intent.putExtra(SystemWebviewActivity.EXTRA_URL, TextUtils.isEmpty(url) ? uri.toString() : url);
        String title = uri.getQueryParameter("pagettitle");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(SystemWebviewActivity.EXTRA_TITLE, title);
        }
        return intent;
    }

    /** The post page of tid, at reply replyId, scrolled to the comments when toComment is "1"/"true". */
    public static Intent buildThreadIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent(ActivityUtil.getAppContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", TextUtils.isEmpty(replyId) ? "0" : replyId);
        intent.putExtra("toComment", isTrue(toComment));
        return intent;
    }

    /** The detail page of the short post ("side") sid. */
    public static Intent buildSideIntent(String sid, String replyId, String scenario, boolean hasScenario, String title, String toComment) {
        Intent intent = new Intent(ActivityUtil.getAppContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + sid);
        intent.putExtra("reply_id", TextUtils.isEmpty(replyId) ? "0" : replyId);
        if (hasScenario) {
            intent.putExtra("scenario", "" + scenario);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("pagettitle", title);
        }
        intent.putExtra("toComment", isTrue(toComment));
        return intent;
    }

    /** The list of all boards, under the given page title. */
    public static Intent getAllForumIntent(String title) {
        Intent intent = new Intent(ActivityUtil.getAppContext(), Forum_AllActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("pagettitle", title);
        }
        return intent;
    }

    /** Shows one picture full screen (it can be saved there). */
    public static void viewImage(Context context, String path) {
        AttachesEntity photo = new AttachesEntity();
        photo.setUrl(path);
        photo.setBig_url(path);
        ArrayList<AttachesEntity> list = new ArrayList<>();
        list.add(photo);
        Context from = anyContext(context);
        Intent intent = new Intent(from, PhotoSeeAndSaveActivity.class);
        intent.putExtra("photo_list", list);
        intent.putExtra("position", 0);
        start(from, intent);
    }

    /** The system file picker for files of the given MIME type. */
    public static Intent getFileChooserIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(intent, "选择文件");
    }

    /** The "content" parameter of a publish route ("" when absent). */
    public static String extractContent(Uri uri) {
        String content = uri == null ? null : uri.getQueryParameter("content");
        return content == null ? "" : content;
    }

    private static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
