package chat;

import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.base.util.DefaultBus;

import im.ImMessageHandler;

/**
 * The chat records this device keeps: the unread messages (of chats and of the system account) and the chat
 * notifications still shown.
 */
public class ChatRecordManager {

    /** Forgets the unread messages; the tab badge is told. */
    public static void clearMessages() {
        ImMessageHandler.INSTANCE.clearUnread();
        ChatUtils.clearSystemUnread();
        DefaultBus.INSTANCE.post(new UpdateUnreadLabelEvent());
    }

    /** Removes the conversations' notifications still shown. */
    public static void clearConversations() {
        ChatUtils.onAppForeground();
    }
}
