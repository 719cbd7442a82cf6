/*
 * Renders the big-picture banner module as one InfoFlowModuleAdapter row of type 2103, with
 * BaseView itself as the holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowBigPicBannerEntity;

/**
 * Info-flow module: big picture banner (module 2103).
 */
public class InfoFlowBigPicBannerAdapter extends InfoFlowModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> {
    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        super(context, entity, 2103);
    }

    @Override
    protected BaseView createHolder(View itemView) {
        // No subclass is needed, since the base binds the row.
        return new BaseView(itemView);
    }
}
