/*
 * Pages through a caller-built list of fragments, labelling page i with titles[i]. The page count
 * follows the fragment list, so titles needs at least as many entries.
 */
package com.pelmevex.app73284.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Coupon pages, each with the title of the same index. */
public class CouponPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the current page is resumed; the others stay started while off screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
