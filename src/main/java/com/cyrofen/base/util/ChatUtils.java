package com.cyrofen.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.content.Context;

import com.pelmevex.app73284.util.MessagePreviewUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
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

    public static final String CHANNEL_ID = "chat";

    /** Raises a notification for a chat message (sender's nickname, else account, and its preview text). */
    public static synchronized void showNotification(QfMessage message, Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        String nickname = message.getStringExt("nickname");
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(nickname.isEmpty() ? message.getFrom() : nickname)
                .setContentText(MessagePreviewUtils.getMessagePreview(message))
                .setAutoCancel(true);
        int id = ("" + message.getId()).hashCode();
        nm.notify(id, builder.build());
        addNotificationId(id);
    }
}
