/*
 * A singleton that records the class names of started activities, adding on start and removing on
 * stop, and stamps the time the list becomes empty. Every method synchronizes on the instance, and
 * getStarted returns a copy, so callers never hold the live list.
 */
package lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks which screens are started (visible), in order; the app is in the foreground while any is.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Names, not instances: two started screens of one class appear twice, and each stop removes
     * one entry.
     */
    private final List<String> started = new ArrayList<>();
    /**
     * Stays 0 until the list first empties.
     */
    private long backgroundSince;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityStarted(Activity activity) {
        started.add(activity.getClass().getName());
    }

    public synchronized void onActivityStopped(Activity activity) {
        // Removes the first matching name; a stop with no matching start changes nothing, but can
        // still reset the time when the list is empty.
        started.remove(activity.getClass().getName());
        if (started.isEmpty()) {
            backgroundSince = System.currentTimeMillis();
        }
    }

    public synchronized boolean isForeground() {
        return !started.isEmpty();
    }

    public synchronized long getBackgroundSince() {
        return backgroundSince;
    }

    public synchronized List<String> getStarted() {
        return new ArrayList<>(started);
    }
}
