package systemwebview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Decides about the links a system web view is about to follow; true means the app handled it. */
public interface UrlLoadingCallback {
    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}
