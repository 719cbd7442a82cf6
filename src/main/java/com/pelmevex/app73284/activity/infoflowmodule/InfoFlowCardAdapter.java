/*
 * Shows the card module as one row of type 204, built and bound by InfoFlowModuleAdapter: the
 * item_info_flow_module layout, the module title and one line per entry.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowCardEntity;

/**
 * Info-flow module: card (module 204).
 */
public class InfoFlowCardAdapter extends InfoFlowModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.ViewHolder> {
    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 204);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        // The base onCreateViewHolder hands this method the inflated row view.
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
