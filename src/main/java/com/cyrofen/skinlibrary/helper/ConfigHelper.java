package com.cyrofen.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;

/**
 * Skin values that several screens share: the main colour and the texts and pictures that depend on it.
 */
public class ConfigHelper {

    private ConfigHelper() {
    }

    /** The skin's main colour. */
    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.qf_skin_color_main);
    }

    /** True when the main colour is light, so login screens show a white status bar that needs dark icons. */
    public static boolean isLoginStatusWhite(Context context) {
        int color = getColorMainInt(context);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.8;
    }

    /** The name the site gives its short posts ("pai"). */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }

    /** The name shown instead of the author on an anonymous post. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.anonymous_name);
    }

    /** The picture of the "log in to see this" empty page, tinted with the main colour. */
    public static Drawable getGoLoginDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_go_login).mutate();
        drawable.setTint(getColorMainInt(context));
        return drawable;
    }
}
