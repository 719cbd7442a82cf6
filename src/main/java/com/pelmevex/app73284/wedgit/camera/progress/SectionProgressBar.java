package com.pelmevex.app73284.wedgit.camera.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recorded-sections bar of the camera screen (no recording here: a plain view).
 */
public class SectionProgressBar extends View {

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
