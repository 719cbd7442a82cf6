/*
 * Runs or queues Runnables on the main thread through one Handler bound to the main looper, shared
 * by the single instance. execute runs inline when the caller is already on the main thread, while
 * post, postDelayed and removeCallbacks always go through the Handler queue.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main (UI) thread. */
public class MainThreadExecutor implements Executor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    /**
     * Bound to the main looper rather than the creating thread's, so the instance works even if
     * first loaded off the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs at once when already on the main thread, else posts. */
    @Override
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Run inline, the work finishes before execute returns, unlike a post.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes only pending posts of this same Runnable object; one already running is not stopped.
     */
    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
