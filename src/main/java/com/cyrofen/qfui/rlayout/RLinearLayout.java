package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose background is a solid colour with rounded corners and an optional border, set
 * from the rlayout attributes in the layout (see {@link RBackground}).
 */
public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RBackground.apply(this, attrs);
    }
}
