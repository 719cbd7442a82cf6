package com.cyrofen.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Checks before asking for a permission. */
public class PermissionUtil {
    /**
     * Whether a screen may ask for the pictures permission straight away: it is held already (from Android 13 the
     * media permission, before that external storage), so no explanation has to come first.
     */
    public static boolean canRequestDirectly(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
