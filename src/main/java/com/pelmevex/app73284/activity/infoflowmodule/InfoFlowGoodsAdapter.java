/*
 * Shows the goods module as one base-class row of type 215, with the shared item_info_flow_module
 * layout and taps on its entry lines.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowGoodsEntity;

/**
 * Info-flow module: goods (module 215).
 */
public class InfoFlowGoodsAdapter extends InfoFlowModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.ViewHolder> {
    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Row type 215 keeps goods rows apart from the other modules' rows in the list.
        super(context, entity, 215);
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
