/*
 * Hot Pai posts module. It passes its view type to InfoFlowModuleAdapter, which binds the row from
 * this module's entity, and it supplies a plain BaseView as the holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPaiHotEntity;

/**
 * Info-flow module: hot Pai posts (module 213).
 */
public class InfoFlowPaiHotAdapter extends InfoFlowModuleAdapter<InfoFlowPaiHotEntity, BaseView> {
    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Passes 213 up as this module's view type, which sets it apart from the other info-flow
        // modules.
        super(context, entity, 213);
    }

    /**
     * The base adapter calls this with the inflated row and binds the returned holder.
     */
    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
