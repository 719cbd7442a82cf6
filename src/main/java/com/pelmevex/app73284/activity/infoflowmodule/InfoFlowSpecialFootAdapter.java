/*
 * Foot row of a special topic. It shares InfoFlowSpecialEntity with the head row but registers
 * under a view type of its own.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSpecialEntity;

/**
 * Info-flow module: foot of a special topic (module 115).
 */
public class InfoFlowSpecialFootAdapter extends InfoFlowModuleAdapter<InfoFlowSpecialEntity, BaseView> {
    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        // The view type 116 keeps foot rows apart from the head rows, which
        // InfoFlowSpecialTopAdapter registers as 115.
        super(context, entity, 116);
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
