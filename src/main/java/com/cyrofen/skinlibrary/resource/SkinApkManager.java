/*
 * Finds the downloaded skin package and checks or deletes it; ResourcesHelper.loadResource calls
 * hasApk and then getApkPath to read its configuration.
 */
package com.cyrofen.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded skin package lives (files/skin/skin.apk).
 */
public class SkinApkManager {
    public static String getApkPath(Context context) {
        return new File(new File(context.getFilesDir(), "skin"), "skin.apk").getPath();
    }

    public static boolean hasApk(Context context) {
        return new File(getApkPath(context)).isFile();
    }

    public static boolean deleteApk(Context context) {
        // exists() also counts a directory, but delete() on a non-empty directory fails, and the
        // method then returns false.
        File apk = new File(getApkPath(context));
        // Returns true when no file is left, including when there was none to begin with; it
        // returns false only when deletion fails.
        return !apk.exists() || apk.delete();
    }
}
