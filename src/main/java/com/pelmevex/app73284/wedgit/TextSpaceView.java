package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with extra space between its letters.
 */
public class TextSpaceView extends AppCompatTextView {

    public TextSpaceView(Context context) {
        super(context);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Space between letters, in dp. */
    public void setSpacing(float spacingDp) {
        float px = spacingDp * getResources().getDisplayMetrics().density;
        setLetterSpacing(px / getTextSize());
    }
}
