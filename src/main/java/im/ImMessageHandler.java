package im;

import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.cyrofen.base.util.DefaultBus;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import lifecycle.ActivityTracker;

/**
 * Handles chat messages from others: counts the unread ones and tells the chat list and the tab badge. While the
 * app is in the background the refresh waits until a screen starts again.
 */
public class ImMessageHandler {
    public static final ImMessageHandler INSTANCE = new ImMessageHandler();

    private int unreadCount;
    private boolean pendingRefresh;
    private QfMessage lastMessage;

    public synchronized void onMessageReceived(QfMessage message) {
        unreadCount++;
        lastMessage = message;
        pendingRefresh = true;
        if (ActivityTracker.getInstance().isForeground()) {
            flush();
        }
    }

    public synchronized void onActivityStarted() {
        flush();
    }

    public synchronized void onActivityResumed() {
        flush();
    }

    private void flush() {
        if (pendingRefresh) {
            pendingRefresh = false;
            DefaultBus.INSTANCE.post(new RefreshChatEvent());
            DefaultBus.INSTANCE.post(new UpdateUnreadLabelEvent());
        }
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public synchronized void clearUnread() {
        unreadCount = 0;
    }

    public synchronized QfMessage getLastMessage() {
        return lastMessage;
    }
}
