/*
 * Feeds every touch reaching this layout to a GestureDetector before passing it on to the
 * children. A detected double tap calls the listener set with setDoubleClickListener, if any, so
 * the children still receive their taps.
 */
package com.cyrofen.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout (typically a toolbar) that reports a double tap anywhere on it to its
 * OnDoubleClickListener, without taking the taps away from its children.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    private OnDoubleClickListener doubleClickListener;
    private final GestureDetector detector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setDoubleClickListener(OnDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event first, whether or not a child later consumes it.
        detector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        // True is returned even when no child handled the event, so this layout keeps receiving
        // every later event of the gesture and the detector can see the second tap.
        return true;
    }
}
