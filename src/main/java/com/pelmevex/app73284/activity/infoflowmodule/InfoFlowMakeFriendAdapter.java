/*
 * Shows the make-friends module as one row of type 218 that InfoFlowModuleAdapter inflates and
 * binds; this class contributes only its holder type.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowMakeFriendEntity;

/**
 * Info-flow module: make friends (module 218).
 */
public class InfoFlowMakeFriendAdapter extends InfoFlowModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.ViewHolder> {
    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 218);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        // Receives the view the base inflated from item_info_flow_module.
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
