/*
 * Adapts the platform WebView to IWebview. The accessors return this for the system engine and
 * null for the X5 ones, so a caller can tell the engines apart by which accessor is non-null.
 * setWebviewBuilderWithBuild is the setup step: it copies the builder's settings and registers its
 * script interfaces. It then installs a client and a chrome client that forward each engine event
 * to the builder's callbacks, and finally loads the builder's URL. Scroll events reach the stored
 * scrollListener through onScrollChanged. release tears the view down.
 */
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import systemwebview.WebChromeCallback;
import webview.IWebview;
import webview.ShareEntity2;
import webview.WebviewBuilder;

/**
 * The system engine's web view behind {@link IWebview}. A {@link WebviewBuilder} sets it up: its
 * settings, script interfaces, and the callbacks that the view's clients forward to.
 */
public class CustomWebview extends WebView implements IWebview {
    /**
     * Set by setWebviewBuilderWithBuild. It is null before that call or when the builder has no
     * listener, and then onScrollChanged forwards nothing.
     */
    private ShareEntity2 scrollListener;

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    /**
     * Always null here because this is the system engine; callers must null-check it.
     */
    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(builder.isJavaScriptEnabled());
        settings.setDomStorageEnabled(builder.isDomStorageEnabled());
        // The builder receives the engine's current user agent and returns the string to use in
        // its place.
        settings.setUserAgentString(builder.buildUserAgent(settings.getUserAgentString()));
        settings.setTextZoom(builder.getTextZoom());
        // Only the top padding is replaced, with the builder's inset; the other three sides keep
        // their current values.
        setPadding(getPaddingLeft(), builder.getTopInset(), getPaddingRight(), getPaddingBottom());
        scrollListener = builder.getOnScrollChangedListener();
        // Each map key becomes the JavaScript name of its object. The platform injects such
        // objects only on the next page load, so registering them before the loadUrl at the end
        // lets the first page see them.
        for (Map.Entry<String, Object> entry : builder.getJavascriptInterfaces().entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // The chrome callback is read once here, so replacing it on the builder later does not
        // reach these clients. The URL-loading callback, the request interceptor and the
        // file-chooser callback are, by contrast, looked up again on every event.
        final WebChromeCallback chrome = builder.getWebChromeCallback();
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false when there is no callback, which lets the WebView load the URL
                // itself.
                return builder.getUrlLoadingCallback() != null
                        && builder.getUrlLoadingCallback().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.getUrlLoadingCallback() != null
                        && builder.getUrlLoadingCallback().shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response means the engine fetches the resource normally.
                return builder.getRequestInterceptor() == null ? null
                        : builder.getRequestInterceptor().shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return builder.getRequestInterceptor() == null ? null
                        : builder.getRequestInterceptor().shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (chrome != null) {
                    chrome.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (chrome != null) {
                    chrome.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // With a chrome callback, that callback decides whether to proceed or cancel on
                // the handler. Without one, the load is cancelled.
                if (chrome != null) {
                    chrome.onReceivedSslError(handler, error);
                } else {
                    handler.cancel();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (chrome != null) {
                    chrome.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chrome != null) {
                    chrome.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false lets the engine show its default dialog. Returning true hands
                // the result to chrome, which must confirm or cancel it, or the page's script
                // stays blocked.
                if (chrome == null) {
                    return false;
                }
                chrome.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (chrome != null) {
                    chrome.onPermissionRequest(request);
                } else {
                    // A permission request without a callback is denied instead of being left
                    // pending.
                    request.deny();
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (chrome != null) {
                    chrome.onShowCustomView(view, callback);
                } else {
                    // Without a callback, the engine is told at once that the custom (fullscreen)
                    // view is hidden, so the request ends instead of waiting.
                    callback.onCustomViewHidden();
                }
            }

            @Override
            public void onHideCustomView() {
                if (chrome != null) {
                    chrome.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // Returns false when there is no callback, which leaves the request to the
                // engine's default handling.
                return builder.getFileChooserCallback() != null
                        && builder.getFileChooserCallback().onShowFileChooser(filePathCallback, params);
            }
        });
        String url = builder.getUrl();
        // Nothing loads when the URL is empty or invalid according to URLUtil. Otherwise the extra
        // config is sent as additional HTTP headers.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            loadUrl(url, builder.getExtraConfig());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own scroll handling happens before the listener
        // is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // The cookie setting applies to this WebView only, through the shared platform
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        // Always null because this view is not an X5 view.
        return null;
    }

    @Override
    public void release() {
        // Stops loading, detaches from the parent, drops child views and then destroys. destroy
        // comes last because the platform expects a WebView to be out of the view hierarchy before
        // it is destroyed.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
