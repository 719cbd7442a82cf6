package com.cyrofen.base.util;

import android.app.NotificationManager;
import android.content.Context;

import com.wangjing.utilslibrary.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat notification bookkeeping: notifications raised for chat messages while the app was in the
 * background are removed when it comes back, and system-account messages are counted as unread.
 */
public class ChatUtils {
    private static final List<Integer> notificationIds = new ArrayList<>();
    private static int systemUnread;

    /** Remembers a chat notification so that it can be cleared when the app returns. */
    public static synchronized void addNotificationId(int id) {
        notificationIds.add(id);
    }

    /** The app came to the foreground: its chat notifications are cleared. */
    public static synchronized void onAppForeground() {
        Context context = ActivityUtil.getContext();
        if (context != null && !notificationIds.isEmpty()) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                for (int id : notificationIds) {
                    nm.cancel(id);
                }
            }
        }
        notificationIds.clear();
    }

    /** A message from the system IM account arrived. */
    public static synchronized void onSystemMessage() {
        systemUnread++;
    }

    public static synchronized int getSystemUnreadCount() {
        return systemUnread;
    }

    public static synchronized void clearSystemUnread() {
        systemUnread = 0;
    }
}
