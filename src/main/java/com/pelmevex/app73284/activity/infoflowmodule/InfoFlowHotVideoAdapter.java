/*
 * Renders the hot-video module as one InfoFlowModuleAdapter row of type 219, with BaseView used
 * directly as the holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowHotVideoEntity;

/**
 * Info-flow module: hot videos (module 219).
 */
public class InfoFlowHotVideoAdapter extends InfoFlowModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        super(context, entity, 219);
    }

    @Override
    protected BaseView createHolder(View itemView) {
        // Nothing beyond the base holder is needed.
        return new BaseView(itemView);
    }
}
