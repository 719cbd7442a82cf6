/*
 * Tasks module. It binds the tasks entity under view type 216 and supplies a nested holder class
 * for its rows.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTasksEntity;

/**
 * Info-flow module: tasks (module 216).
 */
public class InfoFlowTasksAdapter extends InfoFlowModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.ViewHolder> {
    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        // Passes no hook overrides, so the base adapter's defaults decide the row's title and
        // lines.
        super(context, entity, 216);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It only fills this adapter's holder type parameter.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
