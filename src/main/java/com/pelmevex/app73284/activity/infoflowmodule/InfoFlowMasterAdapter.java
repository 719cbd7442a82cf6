/*
 * Shows the recommended-users module as one InfoFlowModuleAdapter row, with the base layout,
 * module title, entry lines and taps.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowMasterEntity;

/**
 * Info-flow module: recommended users (module 211).
 */
public class InfoFlowMasterAdapter extends InfoFlowModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.ViewHolder> {
    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Row type 211 keys this module's holders in the list.
        super(context, entity, 211);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
