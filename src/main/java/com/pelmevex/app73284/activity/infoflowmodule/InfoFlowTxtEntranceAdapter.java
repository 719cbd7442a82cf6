/*
 * Text entrances module. Its text lines are the titles of its items, and its rows use
 * InfoFlowTxtEntranceViewHolder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

import java.util.List;

/**
 * Info-flow module: text entrances (module 205).
 */
public class InfoFlowTxtEntranceAdapter extends InfoFlowModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> {
    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        super(context, entity, 205);
    }

    @Override
    protected List<String> lines() {
        // The base helper titles() maps the entity's items to one text line each.
        return titles(entity.getItems());
    }

    @Override
    protected InfoFlowTxtEntranceViewHolder createHolder(View itemView) {
        // Uses a holder class of its own, not BaseView as most modules here do.
        return new InfoFlowTxtEntranceViewHolder(itemView);
    }
}
