package com.cyrofen.base.wedgit.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;

/**
 * A button with a solid rounded background whose look follows its state: the background colour
 * when enabled, a darker shade while pressed and the colour at half opacity when disabled.
 * setBgColor changes the colour at run time (for example the follow / followed states).
 */
public class VariableStateButton extends Button {

    private float cornerRadius;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.color_primary);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VariableStateButton);
            cornerRadius = a.getDimension(R.styleable.VariableStateButton_corner_radius, 0);
            color = a.getColor(R.styleable.VariableStateButton_background_normal, color);
            a.recycle();
        }
        setBgColor(color);
    }

    public void setBgColor(int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled},
                shape(Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color))));
        states.addState(new int[]{android.R.attr.state_pressed},
                shape(Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5)));
        states.addState(new int[]{}, shape(color));
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }
}
