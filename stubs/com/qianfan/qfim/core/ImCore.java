// Stand-in for the qfim IM library's core (com.qianfan.qfim, the app maker's chat SDK, not available). The chat
// server is an outside service that can't be had here: this core keeps the configuration and the listeners, never
// opens a connection, and hands messages given to receive()/receiveCmd() to the listeners in this process.
package com.qianfan.qfim.core;

import android.app.ActivityThread;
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
    private Context application;

    /**
     * The core lives as long as its process, which runs one application. When another application starts in this
     * JVM (each Robolectric test starts one), the previous one's listeners, messages and settings are dropped.
     */
    private void forCurrentApplication() {
        Context current = ActivityThread.currentApplication();
        synchronized (this) {
            if (current == application) {
                return;
            }
            application = current;
            messageListeners.clear();
            eventListeners.clear();
            received.clear();
            context = null;
            host = null;
            appKey = null;
            accountProvider = null;
        }
    }

    public void init(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        forCurrentApplication();
        this.context = context.getApplicationContext();
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = provider;
        this.debug = debug;
    }

    public boolean isInitialized() {
        forCurrentApplication();
        return context != null;
    }

    public String getHost() {
        forCurrentApplication();
        return host;
    }

    public String getAppKey() {
        forCurrentApplication();
        return appKey;
    }

    public AccountProvider getAccountProvider() {
        forCurrentApplication();
        return accountProvider;
    }

    public void addMessageListener(ImMessageListener listener) {
        forCurrentApplication();
        messageListeners.add(listener);
    }

    public void removeMessageListener(ImMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addEventListener(ImEventListener listener) {
        forCurrentApplication();
        eventListeners.add(listener);
    }

    public void removeEventListener(ImEventListener listener) {
        eventListeners.remove(listener);
    }

    public List<ImEventListener> getEventListeners() {
        forCurrentApplication();
        return eventListeners;
    }

    private final List<QfMessage> received = new CopyOnWriteArrayList<>();

    /** The messages received on this device (cleared by ImClient.clearLocalData). */
    public List<QfMessage> getReceived() {
        forCurrentApplication();
        return received;
    }

    public void clearLocalData() {
        received.clear();
    }

    /** A chat message arrives. */
    public void receive(QfMessage message) {
        forCurrentApplication();
        received.add(message);
        for (ImMessageListener listener : messageListeners) {
            listener.onMessageReceived(message);
        }
    }

    /** A command (pass-through) message arrives. */
    public void receiveCmd(QfMessage message) {
        forCurrentApplication();
        for (ImMessageListener listener : messageListeners) {
            listener.onCmdMessageReceived(message);
        }
    }

    /** No chat server here: a connect attempt fails at once and tells the event listeners so. */
    public boolean connect() {
        forCurrentApplication();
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
