/*
 * Handles the start screen's countdown-finished message by stopping the skip countdown and sending
 * the start screen on to its main screen.
 */
package com.pelmevex.app73284.activity;

import android.app.Activity;
import android.os.Message;

public class DispatchHandler extends StartActivity.ActivityHandler {
    public final StartActivity activity;

    public DispatchHandler(StartActivity activity, Activity activity1) {
        activity.super(activity1);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Only message 1 triggers this; SkipCountDownTimer.onFinish sends it, and any other code
        // is ignored.
        if (msg.what == 1) {
            if (activity.skipCountDown != null) {
                activity.skipCountDown.cancel();
                activity.skipCountDown = null;
            }
            activity.enterMainScreen();
        }
    }
}
