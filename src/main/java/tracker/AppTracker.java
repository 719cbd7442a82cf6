/*
 * Registers lifecycle callbacks once and counts how often each screen is resumed, keyed by the
 * activity's simple class name. The count map and the started flag are guarded by the class lock.
 */
package tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts page views per screen from the moment the user consented (MyApplication.lateInit).
 */
public class AppTracker {
    private static final Map<String, Integer> pageViews = new LinkedHashMap<>();
    private static boolean started;
    public static long startedAt;

    public static synchronized void init(Application application) {
        // A second call returns here, so the callbacks are registered only once and startedAt
        // keeps the first start time.
        if (started) {
            return;
        }
        started = true;
        startedAt = System.currentTimeMillis();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Counting on resume means that returning to a screen counts again, and activities
                // with the same simple name in different packages share one entry.
                count(activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static synchronized void count(String page) {
        Integer n = pageViews.get(page);
        pageViews.put(page, n == null ? 1 : n + 1);
    }

    public static synchronized int getPageViews(String page) {
        Integer n = pageViews.get(page);
        // A screen that has not been resumed since init reports 0.
        return n == null ? 0 : n;
    }
}
