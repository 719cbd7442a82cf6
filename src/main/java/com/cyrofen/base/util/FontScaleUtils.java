/*
 * Keeps the chosen scale in a static field and writes it into the current context's resource
 * configuration.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.wangjing.utilslibrary.ActivityUtil;

/** The app-wide text size setting (1.0 normal, up to 1.24), applied to the app's resources. */
public class FontScaleUtils {
    private static float fontScale = 1.0f;

    public static void setScale(float scale) {
        fontScale = scale;
        // With no context yet, only the field changes.
        Context context = ActivityUtil.getContext();
        if (context != null) {
            Resources res = context.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.fontScale = scale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /**
     * Returns the last value passed to setScale, even when it could not be applied.
     */
    public static float getFontScale() {
        return fontScale;
    }
}
