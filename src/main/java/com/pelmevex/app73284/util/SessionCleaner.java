package com.pelmevex.app73284.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Things a page session leaves behind (cached data, listeners) register a cleanup here; clear()
 * runs and forgets them when the page closes.
 */
public class SessionCleaner {
    private static final SessionCleaner INSTANCE = new SessionCleaner();
    private final List<Runnable> cleanups = new ArrayList<>();

    public static SessionCleaner getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Runnable cleanup) {
        cleanups.add(cleanup);
    }

    public synchronized void clear() {
        for (Runnable r : cleanups) {
            r.run();
        }
        cleanups.clear();
    }
}
