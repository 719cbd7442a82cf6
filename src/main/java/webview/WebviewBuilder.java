package webview;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import systemwebview.FileChooserCallback;
import systemwebview.RequestInterceptor;
import systemwebview.UrlLoadingCallback;
import systemwebview.WebChromeCallback;
import x5webview.ForumEvent;
import x5webview.X5FileChooserCallback;
import x5webview.X5RequestInterceptor;
import x5webview.X5WebChromeCallback;

/**
 * Everything a screen sets up on a web view, collected first and applied in one go by
 * {@link IWebview#setWebviewBuilderWithBuild(WebviewBuilder)}. The system callbacks are used by a
 * system web view, the X5 ones by an X5 web view.
 */
public class WebviewBuilder {
    private int appState;
    private String userAgent;
    private float fontScale = 1f;
    private String url;
    private int topInset;
    private boolean javaScriptEnabled;
    private boolean domStorageEnabled;
    private Map<String, String> extraConfig = Collections.emptyMap();
    private ShareEntity2 onScrollChangedListener;
    private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    private FileChooserCallback fileChooserCallback;
    private UrlLoadingCallback urlLoadingCallback;
    private WebChromeCallback webChromeCallback;
    private RequestInterceptor requestInterceptor;
    private X5FileChooserCallback x5FileChooserCallback;
    private ForumEvent x5UrlLoadingCallback;
    private X5WebChromeCallback x5WebChromeCallback;
    private X5RequestInterceptor x5RequestInterceptor;

    /** The app's state code; the web view adds it to the User-Agent as {@code appstate/<code>}. */
    public WebviewBuilder setAppState(int appState) {
        this.appState = appState;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** Text size factor, 1 = 100 %. */
    public WebviewBuilder setFontScale(float fontScale) {
        this.fontScale = fontScale;
        return this;
    }

    /** The page to open once built; a value that is not a url (a page tag) is not loaded. */
    public WebviewBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Space in pixels kept free above the page (under a see-through title bar). */
    public WebviewBuilder setTopInset(int topInset) {
        this.topInset = topInset;
        return this;
    }

    public WebviewBuilder setJavaScriptEnabled(boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
        return this;
    }

    public WebviewBuilder setDomStorageEnabled(boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
        return this;
    }

    /** Extra HTTP headers sent with the url this builder loads. */
    public WebviewBuilder setExtraConfig(Map<String, String> extraConfig) {
        this.extraConfig = extraConfig == null ? Collections.<String, String>emptyMap() : extraConfig;
        return this;
    }

    public WebviewBuilder setOnScrollChangedListener(ShareEntity2 listener) {
        this.onScrollChangedListener = listener;
        return this;
    }

    /** Makes {@code object}'s {@code @JavascriptInterface} methods callable from the page as {@code name}. */
    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
        return this;
    }

    public WebviewBuilder setFileChooserCallback(FileChooserCallback callback) {
        this.fileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setUrlLoadingCallback(UrlLoadingCallback callback) {
        this.urlLoadingCallback = callback;
        return this;
    }

    public WebviewBuilder setWebChromeCallback(WebChromeCallback callback) {
        this.webChromeCallback = callback;
        return this;
    }

    public WebviewBuilder setRequestInterceptor(RequestInterceptor interceptor) {
        this.requestInterceptor = interceptor;
        return this;
    }

    public WebviewBuilder setX5FileChooserCallback(X5FileChooserCallback callback) {
        this.x5FileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setX5UrlLoadingCallback(ForumEvent callback) {
        this.x5UrlLoadingCallback = callback;
        return this;
    }

    public WebviewBuilder setX5WebChromeCallback(X5WebChromeCallback callback) {
        this.x5WebChromeCallback = callback;
        return this;
    }

    public WebviewBuilder setX5RequestInterceptor(X5RequestInterceptor interceptor) {
        this.x5RequestInterceptor = interceptor;
        return this;
    }

    /** The User-Agent to set: the given one (or {@code defaultAgent}) with the app state added. */
    public String buildUserAgent(String defaultAgent) {
        String agent = userAgent == null || userAgent.isEmpty() ? defaultAgent : userAgent;
        return agent + " appstate/" + appState;
    }

    /** Text zoom in percent for the engine's settings. */
    public int getTextZoom() {
        return fontScale > 0 ? Math.round(fontScale * 100) : 100;
    }

    public String getUrl() {
        return url;
    }

    public int getTopInset() {
        return topInset;
    }

    public boolean isJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public boolean isDomStorageEnabled() {
        return domStorageEnabled;
    }

    public Map<String, String> getExtraConfig() {
        return extraConfig;
    }

    public ShareEntity2 getOnScrollChangedListener() {
        return onScrollChangedListener;
    }

    public Map<String, Object> getJavascriptInterfaces() {
        return javascriptInterfaces;
    }

    public FileChooserCallback getFileChooserCallback() {
        return fileChooserCallback;
    }

    public UrlLoadingCallback getUrlLoadingCallback() {
        return urlLoadingCallback;
    }

    public WebChromeCallback getWebChromeCallback() {
        return webChromeCallback;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public X5FileChooserCallback getX5FileChooserCallback() {
        return x5FileChooserCallback;
    }

    public ForumEvent getX5UrlLoadingCallback() {
        return x5UrlLoadingCallback;
    }

    public X5WebChromeCallback getX5WebChromeCallback() {
        return x5WebChromeCallback;
    }

    public X5RequestInterceptor getX5RequestInterceptor() {
        return x5RequestInterceptor;
    }
}
