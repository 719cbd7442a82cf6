/*
 * Renders the recommended-friends module as one InfoFlowModuleAdapter row of type 122; the
 * constructor takes no view pool, and binding stays with the base class.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/**
 * Info-flow module: recommended friends (module 122).
 */
public class InfoFlowFriendRecommendAdapter extends InfoFlowModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.ViewHolder> {
    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity, 122);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        // Holder for the rows the base inflates from item_info_flow_module.
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
