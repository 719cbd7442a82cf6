/*
 * Puts a content view inside a frame that watches for a rightward drag starting near the frame's
 * left edge. onInterceptTouchEvent decides, on the down and the first moves, whether to take the
 * gesture. onTouchEvent turns the drag distance into a progress from 0 to 1, and dispatchDraw
 * paints a translucent circle at the left edge whose radius follows that progress. Letting go at
 * full progress calls the listener; a shorter release or a cancel animates progress back to 0
 * through close.
 */
package com.cyrofen.base.wedgit.slideback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content and follows a swipe that starts at its left edge: a half circle grows
 * out of the edge as the finger moves right, and once the swipe is pulled all the way
 * (FULL_SWIPE_DP) and let go, OnFullSwipeListener.onFullSwipe is called. A shorter swipe closes
 * again.
 */
public class SwipePanel extends FrameLayout {

    public static final int LEFT = 0;

    /**
     * Both values are in dp and are scaled by density when used: at density 2, a swipe must start
     * within 40 px of the left edge and a full swipe is 200 px.
     */
    private static final int EDGE_DP = 20;
    private static final int FULL_SWIPE_DP = 100;

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int direction);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnFullSwipeListener onFullSwipeListener;
    /**
     * Set only on a down near the edge while a listener is present; cleared on up or cancel.
     */
    private boolean tracking;
    private float downX;
    private float downY;
    private float progress;

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.argb(0x99, 0, 0, 0));
        setWillNotDraw(false);
    }

    /** Puts view inside this panel, in the place and with the layout params it had. */
    public void wrapView(View view) {
        // When the view has no parent, the panel is not attached anywhere here, and the caller
        // must add it to a parent.
        android.view.ViewGroup parent = (android.view.ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(this, index, params);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnFullSwipeListener(OnFullSwipeListener onFullSwipeListener) {
        this.onFullSwipeListener = onFullSwipeListener;
    }

    public float getProgress() {
        return progress;
    }

    /** Takes the swipe back, with a short animation or at once. */
    public void close(boolean animated) {
        // Animates from the current progress to 0 over 150 ms; when nothing is shown, it just sets
        // 0.
        if (animated && progress > 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(progress, 0f).setDuration(150);
            animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
            animator.start();
        } else {
            setProgress(0f);
        }
    }

    private void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // The down is never intercepted, so children still receive it and can handle taps.
            tracking = onFullSwipeListener != null && downX <= EDGE_DP * density;
            return false;
        }
        // Takes over a move only when the finger has gone further right than up or down, for
        // example 30 px right and 10 px down; a leftward drag is never taken.
        return tracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getX() - downX > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Drag distance divided by the full swipe length, clamped to 0..1: at density 2, a
                // drag of 100 px to the right gives 0.5.
                setProgress(Math.max(0f, Math.min(1f, (ev.getX() - downX) / (FULL_SWIPE_DP * density))));
                return true;
            case MotionEvent.ACTION_UP:
                tracking = false;
                // After a full swipe, progress stays at 1 and the circle stays drawn until close
                // is called.
                if (progress >= 1f && onFullSwipeListener != null) {
                    onFullSwipeListener.onFullSwipe(this, LEFT);
                } else {
                    close(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                close(true);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress > 0) {
            // Drawn after the children so it sits on top, centred on the left edge at the height
            // of the down; the radius is up to 30 dp, so at progress 0.5 and density 2 it is 30
            // px.
            canvas.drawCircle(0, downY, progress * 30 * density, paint);
        }
    }
}
