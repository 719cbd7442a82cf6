/*
 * Opens a web page in its own activity. jump packs the options into extras; init reads them and
 * sets up the window, the title bar and a CustomWebview, then either lets the builder load the url
 * or, when an html extra is given, loads that markup with the url as base. The page's title can
 * replace the bar's title, progress drives the bar, each finished page gets the Android bridge
 * script, and web permission requests go to WebViewConfig. Back walks the page history first,
 * then, when asked, goes to the main screen.
 */
package com.pelmevex.app73284.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.js.AndroidJsUtil;
import com.pelmevex.app73284.js.WebAppInterface;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.wangjing.qfwebview.custom.CustomWebview;

import jsbridge.WebJsBridge;
import systemwebview.UrlLoadingCallback;
import systemwebview.WebChromeCallback;
import webview.IWebview;
import webview.WebviewBuilder;

/**
 * A plain web page screen: shows the page at the "url" extra with a title bar, a progress line
 * and the app's {@code QF} bridge. Links to web pages open in place; phone, mail and other app
 * links go to the system.
 */
public class SystemWebviewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_HIDE_TOOLBAR = "hide_toolbar";
    public static final String EXTRA_FULL_SCREEN = "full_screen";
    public static final String EXTRA_USE_WEB_TITLE = "use_web_title";
    public static final String EXTRA_GO_TO_MAIN = "isGoToMain";
    public static final String EXTRA_HTML = "html";

    private IWebview webview;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private String url = "";
    private boolean useWebTitle;
    private boolean goToMain;

    public static void jump(Context context, String url) {
        // Short form: no title, bar shown, status bar kept, page title used, no result, plain
        // back, no html.
        jump(context, url, "", false, false, true, 0, false, "");
    }

    /**
     * @param title       title shown first ("" for none)
     * @param hideToolbar no title bar
     * @param fullScreen  no status bar
     * @param useWebTitle the title follows the page's title
     * @param requestCode started for a result when above 0 and {@code context} is an activity
     * @param isGoToMain  leaving the screen opens the main screen
     * @param html        when not empty, shown instead of loading {@code url} ({@code url} is then
     *                    the base for its links)
     */
    public static void jump(Context context, String url, String title, boolean hideToolbar, boolean fullScreen,
                            boolean useWebTitle, int requestCode, boolean isGoToMain, String html) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        intent.putExtra(EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(EXTRA_GO_TO_MAIN, isGoToMain);
        intent.putExtra(EXTRA_HTML, html);
        // With a positive request code but a context that is not an activity, no result is asked
        // for and the screen simply starts.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                // A context that is not an activity needs NEW_TASK to start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void setAppTheme() {
        setTheme(R.style.AppTheme);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_system_webview);
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        // A missing url becomes empty, so the later string uses and getUrl get a non-null value.
        if (url == null) {
            url = "";
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        // The page's title is used when asked for (the default is true) or when no title was
        // given; for example, jump(context, url) passes true and "", so the bar follows the page
        // title.
        useWebTitle = intent.getBooleanExtra(EXTRA_USE_WEB_TITLE, true) || TextUtils.isEmpty(title);
        goToMain = intent.getBooleanExtra(EXTRA_GO_TO_MAIN, false);
        if (intent.getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            // FLAG_FULLSCREEN hides the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        toolbar = findViewById(R.id.tool_bar);
        // The bar gets the given title, or an empty one, even when it is hidden next.
        setBaseBackToolbar(toolbar, title == null ? "" : title);
        if (intent.getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)) {
            toolbar.setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.progressbar);
        FrameLayout container = findViewById(R.id.web_container);
        webview = new CustomWebview(this);
        container.addView(webview.getIView(), new ViewGroup.LayoutParams(-1, -1));
        // Cookies for the url are synced before the web view is built with that url.
        SystemCookieUtil.syncBBSCookie(this, url);
        String html = intent.getStringExtra(EXTRA_HTML);
        // Only a non-empty html extra switches to markup mode; the builder then gets no url, and
        // the markup is loaded after the build.
        boolean showHtml = !TextUtils.isEmpty(html);
        // The QFH5 interface gets the requested url even in markup mode, where that url is the
        // markup's base.
        webview.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setUserAgent(webview.getUserAgentString())
                .setJavaScriptEnabled(true)
                .setDomStorageEnabled(true)
                .setUrl(showHtml ? null : url)
                .addJavascriptInterface(new WebAppInterface(this, webview, true, url, 0, 0), "QFH5")
                .setUrlLoadingCallback(new UrlLoadingCallback() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String link) {
                        // Delegates to the static handleLink, so this screen and
                        // SystemWebViewFragment treat links alike.
                        return handleLink(link);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return handleLink(request.getUrl().toString());
                    }
                })
                .setWebChromeCallback(new WebChromeCallback() {
                    @Override
                    public void onProgressChanged(int newProgress) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onReceivedTitle(String pageTitle) {
                        // Applies only when following the page title, and an empty page title
                        // leaves the bar as it is.
                        if (useWebTitle && !TextUtils.isEmpty(pageTitle)) {
                            setBaseBackToolbar(toolbar, pageTitle);
                        }
                    }

                    @Override
                    public void onPageFinished(String pageUrl) {
                        // Runs the Android bridge script after every finished page, since each
                        // navigation starts with fresh script state.
                        WebJsBridge.evaluate(webview, AndroidJsUtil.getAndroidJs(SystemWebviewActivity.this));
                    }

                    @Override
                    public void onPermissionRequest(PermissionRequest request) {
                        // The request is wrapped so that WebViewConfig can decide grants through
                        // its own interface.
                        WebViewConfig.handlePermissionRequest(SystemWebviewActivity.this, new PermissionRequestAdapter(request));
                    }
                }));
        if (showHtml) {
            // url is the base against which the markup's relative links resolve.
            webview.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        }
    }

    /** Web pages open in place; other links go to the app that handles them. */
    boolean handleLink(String link) {
        return handleLink(this, link);
    }

    /** Same for any page of the app (SystemWebViewFragment too). */
    static boolean handleLink(Context context, String link) {
        // null and http, https and file links return false, which lets the web view load them
        // itself.
        if (link == null || link.startsWith("http://") || link.startsWith("https://") || link.startsWith("file://")) {
            return false;
        }
        Uri uri = Uri.parse(link);
        // tel: links open the dialer with the number filled in rather than placing a call; every
        // other scheme goes out as a VIEW intent to whatever app handles it, such as mailto:.
        Intent intent = new Intent(link.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, uri);
        // Started only when some activity resolves the intent; true is returned either way, so an
        // unresolved link is neither opened nor loaded in the page.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
        return true;
    }

    /** The page shown now (or the one asked for, before it has loaded). */
    public String getUrl() {
        // Before the first load, or after release, there is no current url and the requested one
        // is returned.
        String current = webview == null || webview.getWebView() == null ? null : webview.getWebView().getUrl();
        return TextUtils.isEmpty(current) ? url : current;
    }

    @Override
    public void onBackPressed() {
        WebView view = webview == null ? null : webview.getWebView();
        // Back walks the page's history first; only at its start do goToMain or the normal back
        // apply.
        if (view != null && view.canGoBack()) {
            view.goBack();
        } else if (goToMain) {
            finishAndGoToMain();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Released and nulled, so getUrl and onBackPressed afterwards fall back to url and the
            // normal back.
            webview.release();
            webview = null;
        }
        super.onDestroy();
    }
}
