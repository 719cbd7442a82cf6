package im;

import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.UUID;

import user.UserManager;

/**
 * Sends chat messages through the IM core. A greeting becomes a one-to-one text message from the
 * logged-in user to the greeted user. The IM core of this build has no chat server (it never
 * connects), so the message is reported unsent to the listener.
 */
public final class ImMessageSender {
    public static final ImMessageSender INSTANCE = new ImMessageSender();
    private static final int CHAT_SINGLE = 1;
    private static final int TYPE_TEXT = 1;
    private static final int SEND_FAILED = 2;
    private static final int DIRECTION_SEND = 1;

    private ImMessageSender() {
    }

    public void sendMessage(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        QfMessage message = new QfMessage(UUID.randomUUID().toString(), CHAT_SINGLE, String.valueOf(UserManager.getInstance().getUid()),
                String.valueOf(data.getUid()), TYPE_TEXT, SEND_FAILED, 0, System.currentTimeMillis(), data.getMessage(), null, DIRECTION_SEND);
        listener.sendFailure(message, -1, "聊天服务未连接");
    }
}
