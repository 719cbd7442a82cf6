/*
 * Click listener for one paid video in the recommend grid: it opens the paid-content video detail
 * page, using the owning adapter's context and the video's id turned into a string.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.view.View;

import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app73284.fragment.video.PayContentVideoDetailActivity;

import listener.OnNoDoubleClickListener;

class PayVideoClickListener extends OnNoDoubleClickListener {

    private final RecommendVideoListAdapter adapter;
    private final ContentPayVideoInfo info;

    public PayVideoClickListener(RecommendVideoListAdapter adapter, ContentPayVideoInfo info) {
        super();
        this.adapter=adapter;
        this.info=info;
    }

    @Override
    public void onNoDoubleClick(View v) {
        //跳转付费视频
        PayContentVideoDetailActivity.naveToActivity(RecommendVideoListAdapter.getContext(adapter), "" + info.getId());
    }
}
