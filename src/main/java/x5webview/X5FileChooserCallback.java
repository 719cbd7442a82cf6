package x5webview;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/** A page of an X5 web view asks for files (an {@code <input type="file">}). */
public interface X5FileChooserCallback {
    /** @return true when the app shows a chooser and will answer through {@code uploadFile}. */
    boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, WebChromeClient.FileChooserParams fileChooserParams);
}
