/*
 * Link movement method for a TextView that passes taps that hit no link on to the parent view
 * group's click handling.
 */
package com.pelmevex.app73284.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {

    public static ClickableLinkMovementMethod instance;
    /**
     * Creates the shared instance lazily on first call and returns that same object after that.
     */
    public static ClickableLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);

        // Handle the parent's click event
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }

        }
        return result;
    }

}
