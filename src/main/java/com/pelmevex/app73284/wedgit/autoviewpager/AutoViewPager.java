package com.pelmevex.app73284.wedgit.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A carousel pager that moves to the next page every few seconds while it is attached to a window. Its adapter
 * (an AutoPagerAdapter) repeats the real pages, so it can always move on.
 */
public class AutoViewPager extends ViewPager {
    private static final long INTERVAL_MS = 4000;

    public interface OnRestartListener {
        /**
         * Called when auto scrolling starts again, with the page it starts from.
         */
        void onRestart(int position);
    }

    private OnRestartListener onRestartListener;
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestartListener(OnRestartListener onRestartListener) {
        this.onRestartListener = onRestartListener;
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        autoScroll = true;
        postDelayed(next, INTERVAL_MS);
        if (onRestartListener != null) {
            onRestartListener.onRestart(getCurrentItem());
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
