package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background is a solid colour with rounded corners and an optional border, set
 * from the rlayout attributes in the layout (see {@link RBackground}).
 */
public class RTextView extends TextView {

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RBackground.apply(this, attrs);
    }
}
