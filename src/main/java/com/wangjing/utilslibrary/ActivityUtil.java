package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of living activities of the process (oldest first) and the application context.
 * {@link #init(Application)} registers the lifecycle callbacks that fill it.
 */
public class ActivityUtil {
    private static Context appContext;
    private static final List<Activity> activities = new ArrayList<>();
    private static Activity resumedActivity;

    public static void init(Application application) {
        appContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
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
                synchronized (activities) {
                    activities.remove(activity);
                }
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        });
    }

    /** The application context; before {@link #init(Application)} ran, the process's application. */
    public static Context getContext() {
        return appContext != null ? appContext : android.app.ActivityThread.currentApplication();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** The most recently created activity that is still alive, or null. */
    public static Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /** The activity in the foreground (last resumed), else the top of the stack. */
    public static Activity getCurrentActivity() {
        Activity activity = resumedActivity;
        return activity != null && !activity.isFinishing() ? activity : getTopActivity();
    }

    public static int getActivityCount() {
        synchronized (activities) {
            return activities.size();
        }
    }

    public static boolean isOnlyActivity() {
        return getActivityCount() <= 1;
    }

    public static boolean isLastActivity() {
        return isOnlyActivity();
    }

    /** True when closing the current screen would leave the task empty, so the main screen has to be started. */
    public static boolean shouldStartMain() {
        return isOnlyActivity();
    }

    public static boolean isActivityExist(Class<? extends Activity> cls) {
        return findActivity(cls) != null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T findActivity(Class<T> cls) {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass() == cls && !activity.isFinishing()) {
                    return (T) activity;
                }
            }
        }
        return null;
    }

    /** Finishes every living activity of the given class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishActivityOf(Class<? extends Activity> cls) {
        finishActivity(cls);
    }
}
