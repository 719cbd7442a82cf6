/*
 * Text grid module. It passes its entity and view type 2106 to InfoFlowModuleAdapter and uses a
 * plain BaseView holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTextGridEntity;

/**
 * Info-flow module: text grid (module 2106).
 */
public class InfoFlowTextGridAdapter extends InfoFlowModuleAdapter<InfoFlowTextGridEntity, BaseView> {
    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        // None of the title, lines or images hooks are overridden here.
        super(context, entity, 2106);
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
