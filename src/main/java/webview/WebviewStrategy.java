package webview;

/**
 * Holds the web view a screen has chosen (X5 or system) so the screen reaches it through one
 * place. After {@link IWebview#release()} the screen drops the strategy and makes a new one.
 */
public class WebviewStrategy {
    private final IWebview webview;

    public WebviewStrategy(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }
}
