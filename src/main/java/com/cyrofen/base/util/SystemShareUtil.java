package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.entity.webview.ShareEntity;

/**
 * Shares a post through the system share sheet: its title and link as plain text.
 */
public class SystemShareUtil {
    public static void share(Context context, ShareEntity entity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, entity.getTitle() + " " + entity.getLink());
        Intent chooser = Intent.createChooser(send, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
