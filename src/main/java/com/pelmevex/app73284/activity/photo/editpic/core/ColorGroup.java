/*
 * Builds a horizontal RadioGroup with one round swatch RadioButton per COLORS entry and checks the
 * first, so a colour is chosen from the start. Each button carries its colour as its tag, and
 * getCheckColor reads the tag of the checked button back.
 */
package com.pelmevex.app73284.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A row of pen colours for the picture editor; one is checked at a time (the first at the start).
 */
public class ColorGroup extends RadioGroup {

    /**
     * The array order is the order of the swatches; index 0 is the starting colour and the
     * fallback.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00,
            0xFF4CD964, 0xFF007AFF, 0xFFAF52DE};

    public ColorGroup(Context context) {
        this(context, null);
    }

    public ColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Swatches are 24 dp squares with a third of that as the margin on each side, e.g. 72 px
        // swatches and 24 px margins at density 3.
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            RadioButton button = new RadioButton(context);
            // Generated ids let check() and findViewById find each button.
            button.setId(generateViewId());
            button.setTag(color);
            // Without the radio circle, only the background swatch is drawn.
            button.setButtonDrawable(null);
            button.setBackground(swatch(color, size));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 3, 0, size / 3, 0);
            addView(button, params);
        }
        check(getChildAt(0).getId());
    }

    private static StateListDrawable swatch(int color, int size) {
        StateListDrawable states = new StateListDrawable();
        GradientDrawable checked = new GradientDrawable();
        checked.setShape(GradientDrawable.OVAL);
        checked.setColor(color);
        // The checked ring is twice as thick as the normal one (size/6 against size/12), e.g. 12
        // px against 6 px for a 72 px swatch.
        checked.setStroke(size / 6, Color.LTGRAY);
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.OVAL);
        normal.setColor(color);
        normal.setStroke(size / 12, Color.GRAY);
        // The empty state set matches every state, so it has to be added after the checked state:
        // StateListDrawable uses the first entry that matches.
        states.addState(new int[]{android.R.attr.state_checked}, checked);
        states.addState(new int[0], normal);
        return states;
    }

    /** The colour of the checked swatch. */
    public int getCheckColor() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        // With no button checked the lookup yields null, and the first colour is returned.
        return checked == null ? COLORS[0] : (Integer) checked.getTag();
    }
}
