package com.pelmevex.app73284.fragment.video;

import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

/**
 * The video tab: the site's content flow (home/column-data), paid-video modules included.
 */
public class HomeContentPayVideoListOutFragment extends HomeInfoFlowFragment {
}
