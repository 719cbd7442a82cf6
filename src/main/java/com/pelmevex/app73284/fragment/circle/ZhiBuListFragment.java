package com.pelmevex.app73284.fragment.circle;

/**
 * The tribe tab for a signed-out user: the feed of all tribes (tribe/index without a tribe).
 */
public class ZhiBuListFragment extends DangZhiBuFragment {

    public static ZhiBuListFragment newInstance(boolean inTab) {
        return withTid(new ZhiBuListFragment(), 0, inTab);
    }
}
