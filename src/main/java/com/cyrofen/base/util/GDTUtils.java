package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyrofen.base.gdt.GDTSplashADListener;

/**
 * Plain stand-in for the Tencent GDT ad SDK, which this build does not have: no GDT ad is ever
 * available. {@link #showAd} stays false, a splash request answers onNoAD at once (so the splash
 * screen moves on), and ad containers are left empty.
 */
public class GDTUtils {
    /** Whether GDT ads can be shown; false without the SDK. */
    public static boolean showAd = false;
    private static String appId;

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void showSplash(Activity activity, ViewGroup container, View skipView, String mediaId, String adId,
                                  GDTSplashADListener listener, int timeoutMillis) {
        container.removeAllViews();
        listener.onNoAD();
    }

    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, String mediaId, String adId,
                                    GDTSplashADListener listener, int timeoutMillis) {
        showSplash(activity, container, skipView, mediaId, adId, listener, timeoutMillis);
    }

    /** Banner ad at the top of a forum plate: none without the SDK, so the container is cleared. */
    public static void loadTopAd(Activity activity, Object adData, ViewGroup container, String position) {
        container.removeAllViews();
    }

    /** Detaches an ad view from its parent. */
    public static void destroyAd(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
