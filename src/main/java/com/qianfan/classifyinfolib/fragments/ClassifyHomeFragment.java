package com.qianfan.classifyinfolib.fragments;

import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

/**
 * The classified-info tab: the site's classified modules (entrances, listings) from the column data.
 */
public class ClassifyHomeFragment extends HomeInfoFlowFragment {
}
