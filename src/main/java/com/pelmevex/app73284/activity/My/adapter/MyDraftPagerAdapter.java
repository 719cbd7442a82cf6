/*
 * Feeds a fixed list of fragments to a view pager under the three draft tab titles. The page count
 * follows the list, while each title comes from a fixed array of three.
 */
package com.pelmevex.app73284.activity.My.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The three pages of "my drafts": waiting, uploading, failed.
 */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"待发布", "上传中", "发布失败"};
    private final List<Fragment> fragments;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
        // The fragment list must hold at most three pages, in the order waiting, uploading,
        // failed, because each title is taken from TITLES at the same position.
        return TITLES[position];
    }
}
