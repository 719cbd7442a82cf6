package jsbridge;

import android.text.TextUtils;

import webview.CommonWebView;
import webview.IWebview;

/**
 * Runs script in a web page and answers the page's callbacks. A callback named by the page is
 * called as {@code name(status, "data")}: status 1 = success, 0 = cancelled / not done,
 * 2 = failed; data (usually JSON text) is passed as a string literal for the page to parse.
 */
public final class WebJsBridge {
    private WebJsBridge() {
    }

    /** Calls the page's function {@code functionName(status, data)}; nothing when no name is given. */
    public static void callJs(CommonWebView webview, int status, String data, String functionName) {
        if (webview == null || TextUtils.isEmpty(functionName)) {
            return;
        }
        run(webview, functionName + "(" + status + "," + quote(data) + ");", null, null);
    }

    /** Same as {@link #callJs}. */
    public static void invokeCallback(CommonWebView webview, int status, String data, String functionName) {
        callJs(webview, status, data, functionName);
    }

    /** Same as {@link #callJs}. */
    public static void callJsFunction(CommonWebView webview, int status, String data, String functionName) {
        callJs(webview, status, data, functionName);
    }

    /** Calls the page's function {@code functionName(data)}, without a status. */
    public static void callJsWithData(CommonWebView webview, String data, String functionName) {
        if (webview == null || TextUtils.isEmpty(functionName)) {
            return;
        }
        run(webview, functionName + "(" + quote(data) + ");", null, null);
    }

    /** Runs script in the page, ignoring its result. */
    public static void evaluate(CommonWebView webview, String script) {
        if (webview != null && !TextUtils.isEmpty(script)) {
            run(webview, script, null, null);
        }
    }

    /** Same as {@link #evaluate}. */
    public static void evaluateJs(CommonWebView webview, String script) {
        evaluate(webview, script);
    }

    /** Same as {@link #evaluate}. */
    public static void runJs(CommonWebView webview, String script) {
        evaluate(webview, script);
    }

    /**
     * Runs script and hands its result (as JSON text) to the callback of the web view's engine:
     * {@code callback} for a system web view, {@code x5Callback} for an X5 one.
     */
    public static void evaluateWithCallback(IWebview webview, String script,
                                            android.webkit.ValueCallback callback,
                                            com.tencent.smtt.sdk.ValueCallback x5Callback) {
        if (webview != null) {
            run(webview, script == null ? "" : script, callback, x5Callback);
        }
    }

    @SuppressWarnings("unchecked")
    private static void run(CommonWebView webview, String script,
                            android.webkit.ValueCallback callback,
                            com.tencent.smtt.sdk.ValueCallback x5Callback) {
        if (webview instanceof IWebview) {
            IWebview iWebview = (IWebview) webview;
            if (iWebview.getX5WebView() != null) {
                iWebview.getX5WebView().evaluateJavascript(script, x5Callback);
                return;
            }
            if (iWebview.getWebView() != null) {
                iWebview.getWebView().evaluateJavascript(script, callback);
                return;
            }
        }
        webview.loadUrl("javascript:" + script);
    }

    /** The text as a JavaScript string literal (null as an empty string). */
    public static String quote(String text) {
        if (text == null) {
            return "\"\"";
        }
        StringBuilder sb = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '<': sb.append("\\u003c"); break;
                default: sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
