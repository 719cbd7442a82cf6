/*
 * A container that, in mode 2, lets the user drag the attached body between a lowered position at
 * half the view's height and its resting position at zero, snapping to the nearer end on release
 * and reporting progress to a listener. bindBody must come first: until it runs, touches get the
 * layout's default handling and openView or closeView do nothing. Once a vertical move passes 20
 * px, the container takes the gesture from its children so that onTouchEvent can track it.
 */
package com.pelmevex.app73284.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds the red-packet body. Mode 2 (story): the body starts pushed down ("open", the story banner
 * shows above it) and can be dragged or tapped up ("closed"); listeners get the progress 0 (open)
 * to 1 (closed). Modes 0 and 1 keep the body fixed, shifted by the given offset.
 */
public class MoveGroupView extends RelativeLayout {

    public interface ViewStateListener {
        void onMoveStart();

        void onMoving(float progress);

        void close();

        void open();
    }

    private View body;
    /**
     * Defaults to 1, a fixed mode; only 2 enables dragging and the open or close animations.
     */
    private int mode = 1;
    /**
     * Set as soon as an animation starts, not when it ends, so isOpen reports the target state
     * mid-animation.
     */
    private boolean open;
    /**
     * The raw Y of the finger at ACTION_DOWN; a drag moves the body by the finger's travel from
     * this point.
     */
    private float downY;
    private float downTranslation;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the movable [body] in [mode] (see class doc); modes 0/1 shift it by [offset] px. */
    public void bindBody(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        if (mode == 2) {
            open = true;
            // Posted because getHeight() is still 0 before layout; once it has run, a view 800 px
            // tall gives the body an open translation of 400.
            post(() -> body.setTranslationY(openDistance()));
        } else {
            open = false;
            body.setTranslationY(offset);
        }
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void openView() {
        if (mode == 2) {
            animateTo(openDistance(), true);
        }
    }

    public void closeView() {
        if (mode == 2) {
            animateTo(0, false);
        }
    }

    private float openDistance() {
        // The open state's translation, and the length that progress is measured over; it is 0
        // before layout.
        return getHeight() * 0.5f;
    }

    private void animateTo(float target, boolean toOpen) {
        if (body == null) {
            return;
        }
        if (listener != null) {
            listener.onMoveStart();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(body.getTranslationY(), target);
        // Listeners get open() or close() right away rather than at the end of the 300 ms; after
        // that, onMoving follows each frame.
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            body.setTranslationY((float) a.getAnimatedValue());
            notifyProgress();
        });
        animator.start();
        open = toOpen;
        if (listener != null) {
            if (toOpen) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    private void notifyProgress() {
        float distance = openDistance();
        if (listener != null && distance > 0) {
            // Progress is 1 minus translation over distance, clamped to 0..1: with distance 400
            // and translation 100 the progress is 0.75; the distance > 0 check keeps it from
            // dividing by zero before layout.
            listener.onMoving(Math.max(0f, Math.min(1f, 1f - body.getTranslationY() / distance)));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode != 2 || body == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downTranslation = body.getTranslationY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - downY) > 20) {
            if (listener != null) {
                listener.onMoveStart();
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode != 2 || body == null) {
            return super.onTouchEvent(ev);
        }
        float distance = openDistance();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..distance: a drag that starts at 400 with the finger moved up 150
                // px leaves the body at 250.
                body.setTranslationY(Math.max(0f, Math.min(distance, downTranslation + ev.getRawY() - downY)));
                notifyProgress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end: with a distance of 400, a translation of 201 opens and
                // 200 closes.
                if (body.getTranslationY() > distance / 2) {
                    animateTo(distance, true);
                } else {
                    animateTo(0, false);
                }
                return true;
            default:
                // ACTION_DOWN is consumed too, so the rest of the gesture keeps coming to this
                // view.
                return true;
        }
    }
}
