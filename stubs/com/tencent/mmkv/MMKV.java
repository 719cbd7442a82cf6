// Stand-in for the MMKV SDK (com.tencent:mmkv), which needs its native libmmkv.so: a key-value
// store with the members the app calls, kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    /** Must run before {@link #defaultMMKV()}; returns the store's root directory. */
    public static synchronized String initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize has not run");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return sp.edit().putBoolean(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /** Writes at once, as MMKV does; the returned editor needs no apply. */
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return sp.edit();
    }

    /** Writes at once, as MMKV does; the returned editor needs no apply. */
    public SharedPreferences.Editor putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return sp.edit();
    }

    /** Writes at once, as MMKV does; the returned editor needs no apply. */
    public SharedPreferences.Editor putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return sp.edit();
    }
}
