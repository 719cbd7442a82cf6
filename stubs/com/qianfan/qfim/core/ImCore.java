// Stand-in for the qfim IM library's core (com.qianfan.qfim, the app maker's chat SDK, not available). The chat
// server is an outside service that can't be had here: this core keeps the configuration and the listeners, never
// opens a connection, and hands messages given to receive()/receiveCmd() to the listeners in this process.
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

public class ImCore {
    public static final ImCore INSTANCE = new ImCore();

    public interface AccountProvider {
        String getAccount();

        String getPassword();

        String getUid();

        String getUsername();

        String getFaceUrl();
    }

    public interface ImMessageListener {
        void onMessageReceived(QfMessage message);

        void onCmdMessageReceived(QfMessage message);

        void onMessageRead(QfMessage message);

        void onMessageReCall(QfMessage message);

        void onUnReadMessageCountChanged();
    }

    public interface ImEventListener {
        void onClosed(int code, String reason);

        void onClosing(int code, String reason);

        void onFailure(Throwable t, Response response);

        void onGetTokenFailure(String url, String token, String code);

        void onLoginFailure(String error);

        void onLoginSuccess();

        void onMessage(String text);

        void onMessageMarkRead(QfMessage message);

        void onMessageSend(String text);

        void onMessageSendFailure(int error, String errorMsg);

        void onMessageSendSuccess(QfMessage from, String data);

        void onMuteUpdate();

        void onConversationInitLocalStart();

        void onConversationInitLocalEnd();

        void onOpen(Response response);

        void onReceiveMessageParseFailure(String error, String data);

        void onSendToken(String token);

        void onTokenInvalid(int errCode, String errMsg);

        void onOtherDeviceLogin(int errCode, String errMsg);
    }

    public interface ImSendMessageStatusListener {
        void sendSuccess(QfMessage message);

        void sendFailure(QfMessage message, int code, String reason);
    }

    private final List<ImMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<ImEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String host;
    private String appKey;
    private AccountProvider accountProvider;
    private boolean debug;

    public void init(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        this.context = context.getApplicationContext();
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = provider;
        this.debug = debug;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public String getHost() {
        return host;
    }

    public String getAppKey() {
        return appKey;
    }

    public AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public void addMessageListener(ImMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(ImMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addEventListener(ImEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(ImEventListener listener) {
        eventListeners.remove(listener);
    }

    public List<ImEventListener> getEventListeners() {
        return eventListeners;
    }

    private final List<QfMessage> received = new CopyOnWriteArrayList<>();

    /** The messages received on this device (cleared by ImClient.clearLocalData). */
    public List<QfMessage> getReceived() {
        return received;
    }

    public void clearLocalData() {
        received.clear();
    }

    /** A chat message arrives. */
    public void receive(QfMessage message) {
        received.add(message);
        for (ImMessageListener listener : messageListeners) {
            listener.onMessageReceived(message);
        }
    }

    /** A command (pass-through) message arrives. */
    public void receiveCmd(QfMessage message) {
        for (ImMessageListener listener : messageListeners) {
            listener.onCmdMessageReceived(message);
        }
    }

    /** No chat server here: a connect attempt fails at once and tells the event listeners so. */
    public boolean connect() {
        String account = accountProvider == null ? "" : accountProvider.getAccount();
        if (account == null || account.isEmpty()) {
            for (ImEventListener listener : eventListeners) {
                listener.onLoginFailure("no im account");
            }
            return false;
        }
        for (ImEventListener listener : eventListeners) {
            listener.onFailure(new IllegalStateException("no chat server at " + host), null);
        }
        return false;
    }

    public boolean isConnected() {
        return false;
    }
}
