package com.pelmevex.app73284.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating live player. While it runs, {@link #floatShowing} is true and live links open no
 * second live screen. The live-streaming SDK can't be had, so the service holds no player.
 */
public class FloatViewService extends Service {
    public static boolean floatShowing = false;

    @Override
    public void onCreate() {
        super.onCreate();
        floatShowing = true;
    }

    @Override
    public void onDestroy() {
        floatShowing = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
