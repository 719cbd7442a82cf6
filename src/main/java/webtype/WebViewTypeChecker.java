package webtype;

import webjs.WebViewTypeUtil;
import webview.IWebview;

/** The web-setup code's name for {@link WebViewTypeUtil#isX5(IWebview)}. */
public final class WebViewTypeChecker {
    private WebViewTypeChecker() {
    }

    public static boolean isX5WebView(IWebview webview) {
        return WebViewTypeUtil.isX5(webview);
    }
}
