/*
 * Backs a ViewPager with a list of fragments and a parallel array of titles. Position p serves
 * fragments.get(p) as the page and titles[p] as its label, and the page count comes from the list
 * alone.
 */
package com.pelmevex.app73284.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the dating tab screens (charm, gifts, popularity): the given fragments under the given titles. */
public class DatingCharmPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public DatingCharmPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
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
        // Uses the same index as the fragment list, so titles needs at least as many entries as
        // there are fragments, or a tab past its end throws.
        return titles[position];
    }
}
