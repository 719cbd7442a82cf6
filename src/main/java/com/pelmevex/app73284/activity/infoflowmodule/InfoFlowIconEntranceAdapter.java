package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Info-flow module: icon entrances (module 201).
 */
public class InfoFlowIconEntranceAdapter extends InfoFlowModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 201);
    }

    @Override
    protected InfoFlowIconEntranceViewHolder createHolder(View itemView) {
        return new InfoFlowIconEntranceViewHolder(itemView);
    }
}
