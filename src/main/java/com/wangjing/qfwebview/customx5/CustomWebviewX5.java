/*
 * Adapts the Tencent X5 SDK WebView to IWebview with the same setup flow as the system-engine
 * view, using the X5 types and the builder's X5 callbacks. getX5WebView returns this and
 * getWebView returns null. The page scrolls in the engine's inner view returned by getView(). For
 * that reason the scroll listener is attached to that inner view, scrollTo is redirected to it,
 * and getScrollY2 reads the engine's page offset. After release the view is destroyed and must not
 * be reused.
 */
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import webview.IWebview;
import webview.ShareEntity2;
import webview.WebviewBuilder;
import x5webview.X5WebChromeCallback;

/**
 * The Tencent X5 engine's web view behind {@link IWebview}. Where the X5 core is not installed,
 * the SDK runs the page in the system engine inside this same view.
 */
public class CustomWebviewX5 extends WebView implements IWebview {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        // Always null because this is not a platform WebView; callers use getX5WebView instead.
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(builder.isJavaScriptEnabled());
        settings.setDomStorageEnabled(builder.isDomStorageEnabled());
        // The builder receives the engine's current user agent and returns the replacement.
        settings.setUserAgentString(builder.buildUserAgent(settings.getUserAgentString()));
        settings.setTextZoom(builder.getTextZoom());
        // Only the top padding changes, to the builder's inset.
        setPadding(getPaddingLeft(), builder.getTopInset(), getPaddingRight(), getPaddingBottom());
        // Kept as a local and captured by the listener below rather than stored in a field, since
        // scroll events come from the inner view.
        final ShareEntity2 scrollListener = builder.getOnScrollChangedListener();
        // Scroll events are reported on the engine's inner view. If there is no listener or no
        // inner view, no listener is attached and scroll changes are not forwarded.
        if (scrollListener != null && getView() != null) {
            getView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int l, int t, int oldl, int oldt) {
                    scrollListener.onScrollChanged(l, t, oldl, oldt);
                }
            });
        }
        // Each key is the JavaScript name of its object. They are registered before the loadUrl at
        // the end so the first page can use them.
        for (Map.Entry<String, Object> entry : builder.getJavascriptInterfaces().entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // Read once, so later changes to the builder's X5 chrome callback are not seen. The other
        // callbacks are fetched from the builder on each event.
        final X5WebChromeCallback chrome = builder.getX5WebChromeCallback();
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false without a callback, so the engine loads the URL itself.
                return builder.getX5UrlLoadingCallback() != null
                        && builder.getX5UrlLoadingCallback().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.getX5UrlLoadingCallback() != null
                        && builder.getX5UrlLoadingCallback().shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response lets the engine fetch the resource normally.
                return builder.getX5RequestInterceptor() == null ? null
                        : builder.getX5RequestInterceptor().shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return builder.getX5RequestInterceptor() == null ? null
                        : builder.getX5RequestInterceptor().shouldInterceptRequest(view, url);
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
                // With a callback, that callback owns the proceed-or-cancel decision on the X5
                // handler. Without one, the load is cancelled.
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
                // Returning false lets the engine show its default dialog. Returning true means
                // chrome must confirm or cancel the result.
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
                    // A permission request with no callback is denied rather than left pending.
                    request.deny();
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                if (chrome != null) {
                    chrome.onShowCustomView(view, callback);
                } else {
                    // Without a callback, the fullscreen request is ended at once by reporting the
                    // custom view as hidden.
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
                // Returns false without an X5 file-chooser callback, which leaves the request to
                // the engine's default handling.
                return builder.getX5FileChooserCallback() != null
                        && builder.getX5FileChooserCallback().onShowFileChooser(filePathCallback, params);
            }
        });
        String url = builder.getUrl();
        // The URL is skipped when empty or invalid according to URLUtil. The extra config goes as
        // additional HTTP headers.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            loadUrl(url, builder.getExtraConfig());
        }
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Uses the X5 SDK's CookieManager, not the platform one, for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public void scrollTo(int x, int y) {
        // the page scrolls inside the engine's own view
        View content = getView();
        // When the inner view is a separate view, the scroll goes to it, since that is where the
        // page moves. Otherwise this view scrolls itself.
        if (content != null && content != this) {
            content.scrollTo(x, y);
        } else {
            super.scrollTo(x, y);
        }
    }

    @Override
    public int getScrollY2() {
        // Reads the engine's page scroll offset rather than this outer view's own getScrollY.
        return getWebScrollY();
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Always null here; the X5 hit test comes from getHitTestResult2X5.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    public void release() {
        // Stops loading, detaches from the parent if it has a ViewGroup parent, then destroys the
        // view.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
