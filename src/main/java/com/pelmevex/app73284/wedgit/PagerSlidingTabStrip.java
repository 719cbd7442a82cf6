package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * The app's tab strip for a ViewPager: a {@link QFSlidingTabLayout} that also passes the pager's page
 * changes on to one listener.
 */
public class PagerSlidingTabStrip extends QFSlidingTabLayout {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageListener;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        pager = viewPager;
        if (pageListener != null) {
            pager.addOnPageChangeListener(pageListener);
        }
    }

    /** Replaces the listener that hears the pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pager != null && pageListener != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pageListener = listener;
        if (pager != null && listener != null) {
            pager.addOnPageChangeListener(listener);
        }
    }
}
