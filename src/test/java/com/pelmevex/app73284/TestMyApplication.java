package com.pelmevex.app73284;

import com.greendao.DaoSession;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.FastClickUtil;

import java.lang.reflect.Field;
import java.util.List;

import config.AppState;
import db.DbHelper;
import lifecycle.ActivityTracker;

/**
 * The application of every Robolectric test (Robolectric takes "Test" + the manifest's application class): the
 * program's MyApplication, with the process-wide click guards of the last test reset, as a new process starts them.
 * ButterKnife's debounce waits for a main-looper message that a finished test's looper drops, and the fast-click
 * guard keeps the last click's time on a clock that each test starts again. A conflict (account logged in elsewhere) that a
 * test left set would send every resumed screen to the main tab. The activities a finished test left alive, or started, are gone, as in a
 * new process (else the start screen sees an old main tab as open), and so are their subscriptions to the app's event bus (else
 * a finished test's screens would load and lay out again on this test's events). The database is opened again in this test's
 * files, as on a new install (else a finished test's saved accounts filled this test's login form).
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500);
            AppState.setConflict(false);
            Field living = ActivityUtil.class.getDeclaredField("activities");
            living.setAccessible(true);
            ((List<?>) living.get(null)).clear();
            Field started = ActivityTracker.class.getDeclaredField("started");
            started.setAccessible(true);
            ((List<?>) started.get(ActivityTracker.getInstance())).clear();
            MyApplication.bus = null;
            Field session = DbHelper.class.getDeclaredField("daoSession");
            session.setAccessible(true);
            if (session.get(null) != null) {
                ((DaoSession) session.get(null)).getDatabase().close();
            }
            session.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
