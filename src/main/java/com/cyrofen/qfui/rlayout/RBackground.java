package com.cyrofen.qfui.rlayout;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app73284.R;

/**
 * Reads the shared rlayout attributes (corner_radius, background_normal, border_width,
 * border_color) and gives the view a solid, rounded background built from them. A view that sets
 * none of them keeps the background from android:background.
 */
final class RBackground {

    private RBackground() {
    }

    /** Returns the corner radius in px that was applied, 0 when none was set. */
    static float apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RLayout);
        try {
            float radius = a.getDimension(R.styleable.RLayout_corner_radius, 0);
            boolean hasSolid = a.hasValue(R.styleable.RLayout_background_normal);
            int borderWidth = a.getDimensionPixelSize(R.styleable.RLayout_border_width, 0);
            if (hasSolid || borderWidth > 0) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(radius);
                drawable.setColor(a.getColor(R.styleable.RLayout_background_normal, 0));
                if (borderWidth > 0) {
                    drawable.setStroke(borderWidth, a.getColor(R.styleable.RLayout_border_color, 0));
                }
                view.setBackground(drawable);
            }
            return radius;
        } finally {
            a.recycle();
        }
    }
}
