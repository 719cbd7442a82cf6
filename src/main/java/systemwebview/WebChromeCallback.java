package systemwebview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * What a system web view tells its screen about the page: progress, title, start and end of
 * loading, alerts, permission and certificate questions, and full-screen video. Override what
 * the screen needs; the defaults answer safely (alert confirmed, permission denied, bad
 * certificate refused).
 */
public class WebChromeCallback {

    public void onProgressChanged(int newProgress) {
        // a notification: nothing to answer
    }

    public void onReceivedTitle(String title) {
        // a notification: nothing to answer
    }

    public void onPageStarted(String url, Bitmap favicon) {
        // a notification: nothing to answer
    }

    public void onPageFinished(String url) {
        // a notification: nothing to answer
    }

    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // a notification: a screen that shows full-screen video overrides this
    }

    public void onHideCustomView() {
        // a notification: nothing to answer
    }
}
