package com.pelmevex.app73284.video.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The two-thumb trim bar of the video editor (no codec here: a plain view).
 */
public class TwoSideSeekBar extends View {

    public TwoSideSeekBar(Context context) {
        super(context);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
