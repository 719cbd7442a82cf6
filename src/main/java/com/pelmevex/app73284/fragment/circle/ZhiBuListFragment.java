package com.pelmevex.app73284.fragment.circle;

/**
 * The tribe tab for a signed-out user: the tribes (tribe/index without a tribe), each opening its page.
 */
public class ZhiBuListFragment extends DangZhiBuFragment {

    public static ZhiBuListFragment newInstance(boolean inTab) {
        return withTid(new ZhiBuListFragment(), 0, inTab);
    }
}
