package im;

import com.qianfan.qfim.core.ImCore;

/**
 * Reconnects the IM core when the connection was lost; MyApplication asks on every screen start.
 */
public class ImReconnector {
    public static final ImReconnector INSTANCE = new ImReconnector();

    private int attempts;
    private long lastAttemptAt;

    /** True when the core is set up but not connected. */
    public boolean needReconnect() {
        return ImCore.INSTANCE.isInitialized() && !ImCore.INSTANCE.isConnected();
    }

    public synchronized boolean reconnect() {
        attempts++;
        lastAttemptAt = System.currentTimeMillis();
        return ImCore.INSTANCE.connect();
    }

    public synchronized int getAttempts() {
        return attempts;
    }

    public synchronized long getLastAttemptAt() {
        return lastAttemptAt;
    }
}
