package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of a full-screen video page: its content and the title bar over it. */
public class DragOutLayout extends FrameLayout {

    public DragOutLayout(Context context) {
        super(context);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
