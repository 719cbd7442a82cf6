/*
 * Keeps one DaoSession in a static field behind the class lock. init creates it once and ignores
 * later calls, and getDaoSession throws until init has run, so callers unsure of the order can
 * check isInitialized first.
 */
package db;

import android.content.Context;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;

/**
 * Opens the app's greenDAO database once per process ({@link #init}, from MyApplication) and
 * hands out its session.
 */
public final class DbHelper {

    public static final String DB_NAME = "app.db";

    private static DaoSession daoSession;

    private DbHelper() {
    }

    public static synchronized void init(Context context) {
        if (daoSession == null) {
            // The application context is used so the helper holds on to no activity.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static synchronized boolean isInitialized() {
        return daoSession != null;
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            throw new IllegalStateException("DbHelper.init has not run");
        }
        return daoSession;
    }
}
