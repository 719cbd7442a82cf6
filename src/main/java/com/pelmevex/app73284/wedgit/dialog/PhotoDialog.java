package com.pelmevex.app73284.wedgit.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;

/**
 * The file choice a web page asks for (an input of type file): pick from the gallery or cancel.
 * Picking starts the system chooser with request code {@link #REQUEST_CODE}; the screen hands the
 * result to {@link #onActivityResult}. Cancelling answers the page with no file so it is not left
 * waiting.
 */
public class PhotoDialog {
    public static final int REQUEST_CODE = 3;
    private final Context context;
    private ValueCallback<Uri[]> callback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5Callback;
    private String accept = "*/*";

    public PhotoDialog(Context context) {
        this.context = context;
    }

    public void setFileChooserCallback(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        this.callback = callback;
        this.x5Callback = null;
        accept = params != null && params.getAcceptTypes() != null && params.getAcceptTypes().length > 0
                && !params.getAcceptTypes()[0].isEmpty() ? params.getAcceptTypes()[0] : "*/*";
    }

    public void setX5FileChooserCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                         com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        this.x5Callback = callback;
        this.callback = null;
        accept = "*/*";
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"从相册选择", "取消"}, (dialog, which) -> {
                    if (which == 0 && context instanceof Activity) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(accept).addCategory(Intent.CATEGORY_OPENABLE);
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        deliver(null);
                    }
                })
                .setOnCancelListener(dialog -> deliver(null))
                .show();
    }

    /** The chooser's result: the picked file goes to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            deliver(resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
        }
    }

    private void deliver(Uri[] result) {
        if (callback != null) {
            callback.onReceiveValue(result);
        } else if (x5Callback != null) {
            x5Callback.onReceiveValue(result);
        }
        callback = null;
        x5Callback = null;
    }
}
