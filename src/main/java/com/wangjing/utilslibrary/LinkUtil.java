/*
 * Hands a trimmed URL to whatever app takes an ACTION_VIEW intent for it, and shows a short toast
 * when none does; null or blank URLs are ignored.
 */
package com.wangjing.utilslibrary;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens a plain link outside the app (browser, dialer, mail ...). */
public class LinkUtil {
    public static void handle(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-activity context, such as the application or a
            // service, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show();
        }
    }
}
