/*
 * Collects IM connection events as timestamped lines in a bounded in-memory list, dropping the
 * oldest first, and echoes each one to the error log; log and getEvents share one lock, so a
 * reader gets a consistent copy.
 */
package com.pelmevex.app73284.util.log;

import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last IM connection events (for the debug screens) and logs each one.
 */
public class ImEventLogger {
    public static final ImEventLogger INSTANCE = new ImEventLogger();
    public static final int MAX_EVENTS = 100;

    private final List<String> events = new ArrayList<>();

    public synchronized void log(String event, String title) {
        String line = System.currentTimeMillis() + " " + title + "\n" + event;
        events.add(line);
        // The trim runs after the add, so at most MAX_EVENTS (100) lines stay: the 101st add drops
        // the oldest.
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
        LogUtil.e("ImEvent", line);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
