/*
 * Inflates the coupon history layout and keeps its back button, tab strip and pager.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;

/** Views of activity_coupon_history that its screen uses. */
public final class ActivityCouponHistoryBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final PagerSlidingTabStrip tabLayout;
    public final ViewPager viewPager;

    private ActivityCouponHistoryBinding(View root) {
        rootView = root;
        // These plain lookups do not check for null. An id missing from the layout leaves its
        // field null, and the failure shows up only at first use.
        ivBack = root.findViewById(R.id.iv_back);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityCouponHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityCouponHistoryBinding(inflater.inflate(R.layout.activity_coupon_history, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
