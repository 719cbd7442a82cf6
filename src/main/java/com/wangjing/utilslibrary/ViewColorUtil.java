/*
 * Builds a fresh GradientDrawable on each call, fills it with one colour and a corner radius in
 * pixels, optionally adds a stroke, and sets it as the view's background, replacing any earlier
 * one.
 */
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a rounded solid (or stroked) background in code. */
public class ViewColorUtil {

    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setRoundedBackground(View view, int color, int radius) {
        setRoundBackground(view, color, radius);
    }

    public static void setRoundStrokeBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // setStroke takes the width first, so the arguments go in the reverse of this method's
        // parameter order.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
