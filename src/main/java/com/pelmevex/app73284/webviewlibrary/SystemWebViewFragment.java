/*
 * Hosts a page in a CustomWebview inside a fragment. The newInstance factories put every setting
 * into arguments; readArguments reads them back into fields, and init builds the view and then
 * calls loadData unless the page is lazy and setNeedLoad was not used. loadData loads the page at
 * most once until refresh clears the loaded flag, and onDestroyView releases the web view so later
 * calls see null. Links that are not web pages go through SystemWebviewActivity.handleLink, and
 * after each finished page the Android bridge script runs in it.
 */
package com.pelmevex.app73284.webviewlibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseColumnFragment;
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
 * A web page as a tab, column or embedded page (a user's shop page, profile tabs, cloud games):
 * the page of the "url" argument in the app's web view with the {@code QFH5} bridge, optionally
 * under a title bar. A lazy page loads when it is first shown, others as soon as their view exists.
 */
public class SystemWebViewFragment extends BaseColumnFragment implements ScrollableHelper.ScrollableContainer {
    private IWebview webview;
    private String url;
    private boolean showTitle;
    private boolean lazy;
    private boolean needLoad;
    private boolean loaded;

    /** [showTitle]: a title bar over the page. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        // Not lazy, so the page loads as soon as the view exists.
        return newInstance(url, title, showTitle, false);
    }

    /** [lazy]: load the page when it is first shown (pages in a pager). */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean lazy) {
        Bundle args = new Bundle();
        args.putString("url", url);
        // The key is spelled "pagettitle"; readArguments reads the same spelling, so the two must
        // change together.
        args.putString("pagettitle", title);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("lazy", lazy);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** A column's link page: [name] is its title. */
    public static SystemWebViewFragment newInstance(String name, String url, int colId, boolean showTitle, boolean lazy) {
        SystemWebViewFragment fragment = newInstance(url, name, showTitle, lazy);
        // getArguments() is the bundle the call above just set, so it is not null here.
        fragment.getArguments().putInt("tab_id", colId);
        return fragment;
    }

    /** A column's page with the column's access settings (channel_auth). */
    public static SystemWebViewFragment newColumnInstance(int colId, String url, int navigateType, boolean isColumn, boolean showTitle,
                                                          boolean inChannel, boolean lazy, ChannelAuthEntity channelAuth) {
        // The title is left empty; the column settings are added to the same arguments bundle.
        SystemWebViewFragment fragment = newInstance(url, "", showTitle, lazy);
        Bundle args = fragment.getArguments();
        args.putInt("tab_id", colId);
        args.putInt("navigate_type", navigateType);
        args.putBoolean("isColumn", isColumn);
        args.putBoolean("is_in_channel", inChannel);
        args.putSerializable("channel_auth", channelAuth);
        return fragment;
    }

    /** Load the page as soon as the view exists, even when lazy. */
    public void setNeedLoad(boolean needLoad) {
        // Read only in init, so it must be set before the view is created to have any effect.
        this.needLoad = needLoad;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // Without arguments the fields keep their defaults: url stays null, and showTitle and lazy
        // stay false.
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
            pageTitle = getArguments().getString("pagettitle", "");
            showTitle = getArguments().getBoolean("show_title");
            lazy = getArguments().getBoolean("lazy");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_webview;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void init() {
        initView();
        // initView runs first because loadData does nothing while webview is null.
        if (!lazy || needLoad) {
            loadData();
        }
    }

    @Override
    public void initView() {
        Toolbar toolbar = getContentView().findViewById(R.id.tool_bar);
        // The title is set even when the bar is hidden.
        toolbar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        toolbar.setTitle(pageTitle);
        ProgressBar progressBar = getContentView().findViewById(R.id.progressbar);
        FrameLayout container = getContentView().findViewById(R.id.web_container);
        // A new web view is made each time the view is created; onDestroyView releases it.
        webview = new CustomWebview(mContext);
        // -1, -1 is MATCH_PARENT both ways, so the page fills the container.
        container.addView(webview.getIView(), new ViewGroup.LayoutParams(-1, -1));
        // The user agent is read from the web view itself. WebAppInterface is exposed to page
        // script as QFH5, with false as its third argument where SystemWebviewActivity passes
        // true.
        webview.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setUserAgent(webview.getUserAgentString())
                .setJavaScriptEnabled(true)
                .setDomStorageEnabled(true)
                .addJavascriptInterface(new WebAppInterface(mContext, webview, false, url, 0, 0), "QFH5")
                .setUrlLoadingCallback(new UrlLoadingCallback() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String link) {
                        // True keeps the web view from loading the link; http, https and file
                        // links return false and load in place.
                        return SystemWebviewActivity.handleLink(mContext, link);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return SystemWebviewActivity.handleLink(mContext, request.getUrl().toString());
                    }
                })
                .setWebChromeCallback(new WebChromeCallback() {
                    @Override
                    public void onProgressChanged(int newProgress) {
                        // The bar hides at 100 and shows again on the next progress below it, as
                        // during a new load.
                        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }

                    @Override
                    public void onPageFinished(String pageUrl) {
                        // The bridge script is injected after every finished page, since each
                        // navigation starts with fresh script state.
                        WebJsBridge.evaluate(webview, AndroidJsUtil.getAndroidJs(mContext));
                    }
                }));
    }

    @Override
    public void loadData() {
        // The loaded flag turns repeat calls, such as from init and again on first show, into
        // no-ops until refresh resets it.
        if (webview != null && !loaded) {
            loaded = true;
            // The cookie sync runs before loadUrl so that it is in place for the first request.
            SystemCookieUtil.syncBBSCookie(mContext, url);
            webview.loadUrl(url);
        }
    }

    /** The page's url and title come from the arguments. */
    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initialize() {
        // Forces a reload through refresh.
        refresh();
    }

    @Override
    public void refresh() {
        // Before the view exists or after it is destroyed, nothing happens; otherwise the loaded
        // flag is cleared so loadData loads the url again.
        if (webview != null) {
            loaded = false;
            loadData();
        }
    }

    /** Goes back in the page's history when it can (true), so the back key stays in the page. */
    public boolean canGoBackInWeb() {
        WebView view = webview == null ? null : webview.getWebView();
        if (view != null && view.canGoBack()) {
            view.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View getScrollableView() {
        // Null before the view exists or after onDestroyView.
        return webview == null ? null : webview.getIView();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public void onDestroyView() {
        // Releases the web view and nulls the field, so later refresh, loadData and back calls do
        // nothing.
        if (webview != null) {
            webview.release();
            webview = null;
        }
        super.onDestroyView();
    }
}
