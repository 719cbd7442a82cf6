/*
 * Decides for each gesture whether the refresh layout may take the touch. ACTION_DOWN records the
 * start point, and once a move has gone beyond the touch slop and further sideways than
 * vertically, the rest of that gesture is left to the child. Every other case is passed to
 * SwipeRefreshLayout's own intercept logic.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (pagers and banners inside the list), so only
 * a mostly vertical pull starts a refresh.
 */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public QFSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the system touch slop in pixels; sideways movement below it never counts as a
        // sideways drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged sideways it stays so until the next ACTION_DOWN, even
                // if it later turns vertical.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: dx 30 and dy 10 with a slop of 24 is sideways, while dx 20 and dy 5 is
                // not yet, so the super call still decides.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
