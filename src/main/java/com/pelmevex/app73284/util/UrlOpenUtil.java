package com.pelmevex.app73284.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;

/** Opens a web address in the app's web screen. */
public class UrlOpenUtil {
    /** extras (may be null) go along to the web screen. */
    public static void openUrl(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, SystemWebviewActivity.class).putExtra(SystemWebviewActivity.EXTRA_URL, url);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
