package storage;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value settings, kept in SharedPreferences. Writes are applied at once in memory
 * and saved to disk in the background. The store is the running application's: a new application
 * (each Robolectric test starts one) gets its own, not the one the previous application read.
 */
public class SpHelper {

    private static final String FILE_NAME = "app_settings";
    private static SpHelper instance;

    private final Context context;
    private final SharedPreferences sp;

    private SpHelper(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance() {
        // Read outside the lock: while the application is being created, asking for it waits on its creation.
        Context application = ActivityThread.currentApplication();
        synchronized (SpHelper.class) {
            if (instance == null || instance.context != application) {
                instance = new SpHelper(application);
            }
            return instance;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return number(key, defValue).intValue();
    }

    public long getLong(String key, long defValue) {
        return number(key, defValue).longValue();
    }

    /** The number stored under key, whichever width it was put with (as in the MMKV store this replaces), else defValue. */
    private Number number(String key, Number defValue) {
        Object value = sp.getAll().get(key);
        return value == null ? defValue : (Number) value;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /** A copy of the stored set (the stored one must not be changed in place). */
    public HashSet<String> getStringSet(String key, Set<String> defValue) {
        Set<String> set = sp.getStringSet(key, defValue);
        return set == null ? null : new HashSet<>(set);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
