package webview;

import android.view.View;

/**
 * One interface over the two engines the app can show pages with: the system WebView
 * ({@link #getWebView()} is non-null) and the Tencent X5 WebView ({@link #getX5WebView()} is
 * non-null). Exactly one of the two getters returns the engine's view.
 */
public interface IWebview extends CommonWebView {

    /** The view to put on screen. */
    View getIView();

    /** The system engine's view, or null for an X5 web view. */
    android.webkit.WebView getWebView();

    /** The X5 engine's view, or null for a system web view. */
    com.tencent.smtt.sdk.WebView getX5WebView();

    /** Applies the builder's settings, clients and script interfaces, then loads its url if it has one. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    String getUserAgentString();

    void setAcceptThirdPartyCookies(boolean accept);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void scrollTo(int x, int y);

    /** Vertical scroll position of the page content, in pixels. */
    int getScrollY2();

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    /** Stops loading, detaches the view from its parent and destroys the engine. */
    void release();
}
