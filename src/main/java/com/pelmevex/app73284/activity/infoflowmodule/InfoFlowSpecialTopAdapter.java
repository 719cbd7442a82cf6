package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSpecialEntity;

/**
 * Info-flow module: head of a special topic (module 115); its posts follow as modules of their own.
 */
public class InfoFlowSpecialTopAdapter extends InfoFlowModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {
    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity, 115);
    }

    @Override
    protected String title() {
        return entity.getTitle();
    }

    @Override
    protected BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }
}
