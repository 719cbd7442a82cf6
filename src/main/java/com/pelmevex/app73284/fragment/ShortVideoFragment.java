package com.pelmevex.app73284.fragment;

import android.os.Bundle;

import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

/**
 * The short-video tab: the site's content flow (home/column-data), video modules included.
 */
public class ShortVideoFragment extends HomeInfoFlowFragment {

    /** [from]: where it is shown (StaticUtil.ShortVideoFragment.TYPE). */
    public static ShortVideoFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
