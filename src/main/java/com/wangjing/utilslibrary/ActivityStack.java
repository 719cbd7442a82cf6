package com.wangjing.utilslibrary;

import android.app.Activity;

/** Older name for the activity stack; {@link ActivityUtil} keeps it. */
public class ActivityStack {
    public static Activity getTopActivity() {
        return ActivityUtil.getTopActivity();
    }
}
