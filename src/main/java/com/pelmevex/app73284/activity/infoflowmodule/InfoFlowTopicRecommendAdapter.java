/*
 * Recommended topics module. It binds its entity under view type 212 and builds its rows with a
 * nested holder class.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/**
 * Info-flow module: recommended topics (module 212).
 */
public class InfoFlowTopicRecommendAdapter extends InfoFlowModuleAdapter<InfoFlowTopicRecommendEntity, InfoFlowTopicRecommendAdapter.ViewHolder> {
    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Only the context, the entity and the view type 212 reach the base adapter.
        super(context, entity, 212);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It is the holder type named in this adapter's declaration.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
