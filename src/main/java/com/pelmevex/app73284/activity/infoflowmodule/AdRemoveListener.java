/*
 * Closes the ad currently shown in the carousel. With two or more ads it drops the one at the main
 * adapter's currentPosition and rebuilds the pager over the shorter list; with one ad left it
 * takes the carousel module off the page.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.view.View;

public class AdRemoveListener implements View.OnClickListener {

    public final AdPagerAdapter pagerAdapter;

    public AdRemoveListener(AdPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        if (pagerAdapter.adapter.items.size() > 1) {
            // Removes by the real item index that onPageSelected last stored, not by the looping
            // pager page number.
            pagerAdapter.adapter.items.remove(pagerAdapter.adapter.currentPosition);
            pagerAdapter.adapter.setupPager(pagerAdapter.pager, pagerAdapter.indicator, pagerAdapter.titleView, pagerAdapter.position);
        } else {
            // 最后一条广告被关闭时，移除整个轮播模块
            pagerAdapter.pager.stopAutoScroll();
            if (pagerAdapter.adapter.delegateAdapters != null) {
                pagerAdapter.adapter.delegateAdapters.remove(pagerAdapter.adapter);
            }
            if (pagerAdapter.adapter.moduleAdapters != null) {
                pagerAdapter.adapter.moduleAdapters.remove(pagerAdapter.adapter);
            }
            pagerAdapter.adapter.delegateAdapter.rebuildDelegates(pagerAdapter.adapter.moduleAdapters);
            pagerAdapter.adapter.delegateAdapter.notifyDataSetChanged();
        }
    }
}
