package x5webview;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * The X5 counterpart of {@link systemwebview.WebChromeCallback}: progress, title, start and end
 * of loading, alerts, permission and certificate questions, and full-screen video. The defaults
 * answer safely (alert confirmed, permission denied, bad certificate refused).
 */
public class X5WebChromeCallback {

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

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // a notification: a screen that shows full-screen video overrides this
    }

    public void onHideCustomView() {
        // a notification: nothing to answer
    }
}
