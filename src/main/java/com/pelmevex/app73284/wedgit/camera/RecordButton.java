package com.pelmevex.app73284.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button of the camera screen (no camera here: a plain view).
 */
public class RecordButton extends View {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
