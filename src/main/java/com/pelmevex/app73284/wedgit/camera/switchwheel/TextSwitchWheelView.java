package com.pelmevex.app73284.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo/video mode wheel of the camera screen (a plain view).
 */
public class TextSwitchWheelView extends View {

    public TextSwitchWheelView(Context context) {
        super(context);
    }

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
