package com.cyrofen.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Common settings of the app's web views (system and X5): JavaScript, DOM storage, wide viewport,
 * zoom off, mixed content allowed for the site's http images.
 */
public class WebViewHelper {
    public static void initWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public static void initX5WebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        com.tencent.smtt.sdk.WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(false);
    }
}
