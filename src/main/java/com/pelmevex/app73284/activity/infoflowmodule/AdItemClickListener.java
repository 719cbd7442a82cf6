/*
 * Handles a tap on one carousel ad image. It opens the item's direct target through
 * DirectJumpUtils, passing the item's need_login value. It then reports the tap twice, once as a
 * click and once as an ad click, both tagged "4_1" with the item id.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.app.module.util.TrackUtils;
import lib.app.module.util.DirectJumpUtils;

public class AdItemClickListener implements View.OnClickListener {

    public final AdPagerAdapter pagerAdapter;
    public final InfoFlowViewPagerAdEntity.Item item;

    public AdItemClickListener(AdPagerAdapter pagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DirectJumpUtils.jumpToDirect(pagerAdapter.adapter.context,
                item.getDirect(), item.getNeed_login());
        TrackUtils.reportClick(pagerAdapter.adapter.context, 0, "4_1", String.valueOf(item.getId()));
        TrackUtils.reportAdClick(item.getId(),
                "4_1", item.getTitle());
    }
}
