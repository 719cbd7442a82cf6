/*
 * Finds the current process name, from the platform on API 28 and up or else by matching this pid
 * among the running app processes, and compares it with the package name.
 */
package com.wangjing.utilslibrary;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** Tells the main process (named after the package) from the others. */
public class ProcessUtils {

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Null when no running process matches this pid or the service is missing.
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // An unknown name counts as main, so main-process setup still runs when the lookup fails;
        // a process named such as "pkg:push" gives false.
        return name == null || name.equals(context.getPackageName());
    }
}
