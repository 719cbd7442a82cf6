/*
 * Runs a countdown by posting one Runnable to a main-looper Handler. Each run works out the time
 * left from an elapsedRealtime deadline, calls onTick and posts itself again, until the deadline
 * passes and onFinish fires. The cancelled flag is shared under the object lock by start, cancel,
 * isRunning and the runnable, and it stops any pending run from delivering anything.
 */
package com.pelmevex.app73284.wedgit;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: onTick every interval with the time left, then onFinish. Unlike the platform
 * timer, once cancel() is called no tick or finish is delivered any more, and start() restarts it.
 */
public abstract class AppCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    /**
     * Starts as true, so a timer that was never started reports that it is not running.
     */
    private boolean cancelled = true;

    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized AppCountDownTimer start() {
        // Drops a pending step, so a restart never leaves two chains of steps running.
        handler.removeCallbacks(step);
        cancelled = false;
        if (millisInFuture <= 0) {
            cancelled = true;
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(step);
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(step);
    }

    public final synchronized boolean isRunning() {
        return !cancelled;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            synchronized (AppCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    cancelled = true;
                    onFinish();
                    return;
                }
                onTick(left);
                if (!cancelled) {
                    // Waits the interval but never longer than the time left. For example, with
                    // 250 ms left and a 1000 ms interval, onFinish comes at the deadline rather
                    // than 750 ms late.
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        }
    };
}
