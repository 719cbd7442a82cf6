/*
 * Hides a view by animating its translationY when a vertical nested scroll inside a
 * CoordinatorLayout goes past a threshold, and brings it back the other way. from() finds or
 * installs the behaviour on a view and remembers that view; the setters change settings and return
 * this, so calls can be chained. onNestedPreScroll adds up scroll distance in one direction and
 * calls hide or show. move records the new state, clears the count and starts the animation, so
 * the scroll path and the public show/hide share hidden and scrolled.
 */
package com.pelmevex.app73284.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides a bar of a CoordinatorLayout page (a column's top entrance) out of sight while the list
 * scrolls down by more than the threshold, and back when it scrolls up. Inside a channel the channel
 * moves the page, so the bar stays put.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * The view that move animates. It is set by from and again on every nested pre-scroll; while
     * it is null, move only updates the state.
     */
    private View child;
    /**
     * Only Gravity.BOTTOM moves the view downward; any other value hides it upward.
     */
    private int gravity = Gravity.TOP;
    private boolean inChannel;
    private int scrollThreshold;
    private int scrollOffset;
    private long duration = 300;
    private Interpolator interpolator;
    /**
     * Scroll distance added up in the current direction; it restarts when the direction changes
     * and is reset to 0 by every move.
     */
    private int scrolled;
    private boolean hidden;

    /** The behaviour of [view], attached to it when its layout params are a CoordinatorLayout's. */
    public static CommonBehavior from(View view) {
        CommonBehavior behavior = new CommonBehavior();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // If the params are not a CoordinatorLayout's, the new behaviour is attached to nothing,
        // so scrolling never reaches it; show and hide still animate the view.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> old = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            // Reusing an installed CommonBehavior keeps its settings and state, so calling from
            // twice on one view gives the same object.
            if (old instanceof CommonBehavior) {
                behavior = (CommonBehavior) old;
            } else {
                ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
            }
        }
        behavior.child = view;
        return behavior;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
        return this;
    }

    /** Extra distance the bar moves beyond its own height when hidden. */
    public CommonBehavior setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        return this;
    }

    public CommonBehavior setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void show() {
        move(false);
    }

    public void hide() {
        move(true);
    }

    private void move(boolean hide) {
        hidden = hide;
        scrolled = 0;
        if (child == null) {
            return;
        }
        // Example: height 120 and scrollOffset 20 give -140 for a top bar and +140 for a bottom
        // bar; show always goes to 0. The height is read at call time.
        int distance = child.getHeight() + scrollOffset;
        float to = !hide ? 0 : gravity == Gravity.BOTTOM ? distance : -distance;
        child.animate().translationY(to).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Returning false in a channel, or for a scroll that is only horizontal, means no
        // pre-scroll callbacks arrive, so the view is not moved by scrolling.
        return !inChannel && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
        this.child = child;
        // Same sign adds to the sum, a change of sign restarts it at dy. Example: scrolled 30, dy
        // 25 gives 55; with threshold 50 that hides the view. Scrolled 30, dy -10 gives -10. A dy
        // of 0 after scrolling down also resets it to 0.
        scrolled = (scrolled > 0) == (dy > 0) ? scrolled + dy : dy;
        // consumed is never written, so the list still scrolls the full distance while the view
        // moves.
        if (scrolled > scrollThreshold && !hidden) {
            hide();
        } else if (scrolled < -scrollThreshold && hidden) {
            show();
        }
    }
}
