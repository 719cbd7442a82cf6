/*
 * setViewPager rebuilds the dots for the pager's current adapter and hooks one page listener.
 * select then sets every dot's alpha: full for the dot of the current page and 0.4 for the others.
 * The pager's position is mapped onto the dots with modulo realCount, so positions beyond the real
 * pages wrap around.
 */
package com.pelmevex.app73284.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a carousel, one per real page, the current one highlighted.
 */
public class AutoCircleIndicator extends LinearLayout {
    private int realCount;
    private ViewPager.OnPageChangeListener pageListener;

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        // Only an AutoPagerAdapter gives a real count; any other adapter, or none, gives 0 dots.
        realCount = pager.getAdapter() instanceof AutoPagerAdapter
                ? ((AutoPagerAdapter<?>) pager.getAdapter()).getRealCount() : 0;
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < realCount; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(pager.getCurrentItem());
        if (pageListener != null) {
            // This removes the listener this view added before, so calling setViewPager again with
            // the same pager leaves only one listener on it.
            pager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Example: with 3 real pages, position 7 lights dot 1 (7 % 3); the realCount check
            // keeps the modulo from dividing by zero.
            getChildAt(i).setAlpha(realCount > 0 && i == position % realCount ? 1f : 0.4f);
        }
    }
}
