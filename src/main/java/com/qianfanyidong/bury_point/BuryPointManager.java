/*
 * Holds one process-wide tracker, and each of its methods synchronizes on it, so calls from
 * different threads take turns. track records an event only after init has set a non-null host,
 * storing it as one pipe-joined line.
 */
package com.qianfanyidong.bury_point;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The event tracker ("bury point"): after init, events are kept with the site, user and device they belong to.
 */
public class BuryPointManager {
    private static final BuryPointManager INSTANCE = new BuryPointManager();

    private String host;
    private String uid;
    private String deviceId;
    private String version;
    private String key;
    private final List<String> events = new ArrayList<>();

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String host, String uid, String deviceId, String version, String key) {
        this.host = host;
        this.uid = uid;
        this.deviceId = deviceId;
        this.version = version;
        this.key = key;
    }

    public synchronized boolean isInitialized() {
        return host != null;
    }

    public synchronized void track(String event) {
        if (isInitialized()) {
            // For host "h", uid "7", device "d", version "1" and event "open" the line is
            // "h|7|d|1|open"; the key is not part of it.
            events.add(host + "|" + uid + "|" + deviceId + "|" + version + "|" + event);
        }
    }

    public synchronized List<String> getEvents() {
        // Returns a copy, so a caller can read it after the lock is released while track keeps
        // adding.
        return new ArrayList<>(events);
    }
}
