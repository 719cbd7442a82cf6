package webjs;

import webview.IWebview;

/** Tells which engine a web view runs on. */
public final class WebViewTypeUtil {
    private WebViewTypeUtil() {
    }

    /** true for an X5 web view, false for a system one (or none). */
    public static boolean isX5(IWebview webview) {
        return webview != null && webview.getX5WebView() != null;
    }
}
