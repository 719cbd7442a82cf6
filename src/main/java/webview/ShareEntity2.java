package webview;

/**
 * Told when the content of a web view scrolls: new left/top, then old left/top, in pixels.
 */
public interface ShareEntity2 {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
