package im;

import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.util.DefaultBus;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * A message reached the chat server: it is marked sent and the chat list refreshed.
 */
public class ImSendHandler {
    public static final ImSendHandler INSTANCE = new ImSendHandler();
    public static final int STATUS_SENT = 3;

    public void onSendSuccess(QfMessage message, String data) {
        message.setSend_status(STATUS_SENT);
        DefaultBus.INSTANCE.post(new RefreshChatEvent());
    }
}
