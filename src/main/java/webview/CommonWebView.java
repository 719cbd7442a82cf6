package webview;

/**
 * The least a web view offers to code that only talks to its page: loading a url, which
 * includes {@code javascript:} urls.
 */
public interface CommonWebView {
    void loadUrl(String url);
}
