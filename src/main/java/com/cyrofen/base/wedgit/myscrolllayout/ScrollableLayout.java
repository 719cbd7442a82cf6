package com.cyrofen.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away (up to toolbarHeight below the
 * top) before the page below it scrolls: dragging up first hides the header, dragging down shows it
 * again once the current page of the helper is at its top. Every change of the scroll position is
 * reported to the OnScrollListener as (currentY, maxY).
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private int toolbarHeight;
    private int maxY;
    private boolean canScroll = true;
    private boolean dragging;
    private float downY;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /** Height in px that stays above the pinned page (the title bar laid over the header). */
    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        maxY = Math.max(header.getMeasuredHeight() - toolbarHeight, 0);
        // The layout is taller than its window by maxY, so that the page fills the window once the
        // header is scrolled away.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(maxY, y));
        boolean changed = clamped != getScrollY();
        super.scrollTo(x, clamped);
        if (changed && onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (canScroll && Math.abs(dy) > touchSlop && takesDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                return dragging;
            default:
                return false;
        }
    }

    /** Finger up (dy &lt; 0) hides the header; finger down shows it when the page is at its top. */
    private boolean takesDrag(float dy) {
        return dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return canScroll;
            case MotionEvent.ACTION_MOVE:
                if (canScroll) {
                    scrollTo(0, (int) (getScrollY() + lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return canScroll;
            default:
                dragging = false;
                return canScroll;
        }
    }
}
