package systemwebview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/** A page of a system web view asks for files (an {@code <input type="file">}). */
public interface FileChooserCallback {
    /** @return true when the app shows a chooser and will answer through {@code uploadFile}. */
    boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, WebChromeClient.FileChooserParams fileChooserParams);
}
