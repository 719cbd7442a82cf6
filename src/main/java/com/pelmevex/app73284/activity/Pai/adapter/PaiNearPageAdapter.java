/*
 * Builds the nearby pager's pages on demand: page i is a new PaiNearListFragment for index i. The
 * count and tab labels come from the titles array, so its length sets how many pages exist.
 */
package com.pelmevex.app73284.activity.Pai.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app73284.fragment.pai.PaiNearListFragment;

/** The tabs of PaiNearActivity: nearby people (0) and nearby posts (1), titled by titles. */
public class PaiNearPageAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public PaiNearPageAdapter(FragmentManager manager, String[] titles) {
        // Only the visible page is moved to resumed; off-screen pages stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PaiNearListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
