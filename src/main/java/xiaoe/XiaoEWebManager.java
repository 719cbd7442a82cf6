package xiaoe;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.wangjing.qfwebview.custom.CustomWebview;

import jsbridge.WebJsBridge;
import systemwebview.WebChromeCallback;
import webview.WebviewBuilder;

/**
 * Shows XiaoE (knowledge shop) pages in a container and keeps the page's login in step with the
 * app: the page's login cookie is set from the token the app's server hands out. A page is the
 * opaque handle {@link #createWeb} returns; the page reaches the app through {@code XiaoEApp}
 * ({@code login()}, {@code share(json)}). Files the page asks for are picked with the system
 * chooser; the screen passes its results on through {@link #onActivityResult}.
 */
public final class XiaoEWebManager {
    private static final XiaoEWebManager INSTANCE = new XiaoEWebManager();
    public static final int REQUEST_CODE_FILE = 7302;

    /** Script that collects the page's share data as JSON. */
    static final String SHARE_INFO_JS = "(function(){var m=document.querySelector('meta[name=description]');"
            + "var i=document.querySelector('img');return JSON.stringify({share_title:document.title,"
            + "share_link:location.href,share_content:m?m.content:'',share_image:i?i.src:''});})()";

    public static XiaoEWebManager getInstance() {
        return INSTANCE;
    }

    private XiaoEWebManager() {
    }

    static final class Web {
        final CustomWebview view;
        final String homeUrl;
        XiaoEWebListener listener;
        String tokenKey;
        String lastShareData;
        ValueCallback<Uri[]> pendingFiles;

        Web(CustomWebview view, String homeUrl) {
            this.view = view;
            this.homeUrl = homeUrl;
        }
    }

    /** The page's way into the app. */
    public static final class Bridge {
        private final Web web;
        private final Handler main = new Handler(Looper.getMainLooper());

        Bridge(Web web) {
            this.web = web;
        }

        @JavascriptInterface
        public void login() {
            main.post(() -> {
                if (web.listener != null) {
                    web.listener.onLoginRequired();
                }
            });
        }

        @JavascriptInterface
        public void share(final String json) {
            main.post(() -> {
                web.lastShareData = json;
                if (web.listener != null) {
                    web.listener.onShare(json);
                }
            });
        }
    }

    public Object createWeb(Activity activity, String url, ViewGroup container, int color) {
        CustomWebview view = new CustomWebview(activity);
        final Web web = new Web(view, url);
        final ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setProgressTintList(ColorStateList.valueOf(color));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        container.addView(progress, new FrameLayout.LayoutParams(-1, Math.round(2 * activity.getResources().getDisplayMetrics().density)));
        view.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setJavaScriptEnabled(true)
                .setDomStorageEnabled(true)
                .setUrl(url)
                .addJavascriptInterface(new Bridge(web), "XiaoEApp")
                .setFileChooserCallback((files, params) -> {
                    if (web.pendingFiles != null) {
                        web.pendingFiles.onReceiveValue(null);
                    }
                    web.pendingFiles = files;
                    activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE);
                    return true;
                })
                .setWebChromeCallback(new WebChromeCallback() {
                    @Override
                    public void onProgressChanged(int newProgress) {
                        progress.setProgress(newProgress);
                        progress.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                    }

                    @Override
                    public void onReceivedTitle(String title) {
                        if (web.listener != null) {
                            web.listener.onTitleChanged(title);
                        }
                    }

                    @Override
                    public void onPageStarted(String link, Bitmap favicon) {
                        if (web.listener != null) {
                            web.listener.onLinkChanged(link);
                        }
                    }
                }));
        return web;
    }

    public void setListener(Object web, XiaoEWebListener listener) {
        ((Web) web).listener = listener;
    }

    /** Signs the page in: the token becomes its cookie and the page reloads. */
    public void setToken(Object handle, String key, String value) {
        Web web = (Web) handle;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        web.tokenKey = key;
        CookieManager.getInstance().setCookie(web.homeUrl, key + "=" + (value == null ? "" : value) + "; path=/");
        CookieManager.getInstance().flush();
        web.view.reload();
    }

    /** Signs the page out: its login cookie is expired and the page reloads. */
    public void logout(Object handle) {
        Web web = (Web) handle;
        if (web.tokenKey != null) {
            CookieManager.getInstance().setCookie(web.homeUrl, web.tokenKey + "=; path=/; max-age=0");
            CookieManager.getInstance().flush();
            web.tokenKey = null;
            web.view.reload();
        }
    }

    /** Asks for the page's share data; it arrives at {@link XiaoEWebListener#onShare}. */
    public void share(Object handle) {
        final Web web = (Web) handle;
        web.view.evaluateJavascript(SHARE_INFO_JS, value -> {
            String json = value;
            if (json != null && json.length() > 1 && json.startsWith("\"")) {
                json = com.alibaba.fastjson.JSON.parseObject("{\"v\":" + json + "}").getString("v");
            }
            web.lastShareData = json;
            if (web.listener != null && json != null) {
                web.listener.onShare(json);
            }
        });
    }

    /** The share data last given to the listener. */
    public String getShareConfig(Object handle) {
        return ((Web) handle).lastShareData;
    }

    /** Tells the page its share went out ({@code window.onAppShareSuccess}). */
    public void notifyShareSuccess(Object handle) {
        WebJsBridge.evaluate(((Web) handle).view,
                "if(typeof window.onAppShareSuccess=='function'){window.onAppShareSuccess();}");
    }

    public boolean canGoBack(Object handle) {
        return handle != null && ((Web) handle).view.canGoBack();
    }

    public void goBack(Object handle) {
        ((Web) handle).view.goBack();
    }

    /** Hands a picked file (or the cancel) to the page that asked for it. */
    public void onActivityResult(Object handle, int requestCode, int resultCode, Intent data) {
        Web web = (Web) handle;
        if (web == null || requestCode != REQUEST_CODE_FILE || web.pendingFiles == null) {
            return;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        web.pendingFiles.onReceiveValue(uri == null ? null : new Uri[]{uri});
        web.pendingFiles = null;
    }

    public void onPause(Object handle) {
        if (handle != null) {
            ((Web) handle).view.onPause();
        }
    }

    public void onResume(Object handle) {
        if (handle != null) {
            ((Web) handle).view.onResume();
        }
    }

    public void onDestroy(Object handle) {
        if (handle != null) {
            ((Web) handle).view.release();
        }
    }
}
