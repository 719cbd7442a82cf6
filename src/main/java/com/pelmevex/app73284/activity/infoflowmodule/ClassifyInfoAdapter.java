/*
 * Renders classified-info entrances as one InfoFlowModuleAdapter row of type 320. The base layout,
 * title, entry lines and taps are used unchanged; this class supplies only a plain BaseView holder
 * subclass.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Info-flow module: classified-info entrances (module 320).
 */
public class ClassifyInfoAdapter extends InfoFlowModuleAdapter<InfoFlowIconEntranceEntity, ClassifyInfoAdapter.ClassifyInfoHolder> {
    public ClassifyInfoAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 320);
    }

    @Override
    protected ClassifyInfoHolder createHolder(View itemView) {
        // Called from the base onCreateViewHolder with an inflated item_info_flow_module view.
        return new ClassifyInfoHolder(itemView);
    }

    public static class ClassifyInfoHolder extends BaseView {
        public ClassifyInfoHolder(View itemView) {
            super(itemView);
        }
    }
}
