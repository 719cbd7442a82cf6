/*
 * Rolling notices module. It passes its entity and view type 206 to InfoFlowModuleAdapter and
 * returns its nested holder from createHolder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/**
 * Info-flow module: rolling notices (module 206).
 */
public class InfoFlowRollNoticeAdapter extends InfoFlowModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.ViewHolder> {
    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        // Does not override the title(), lines() or images() hooks, so the row uses whatever the
        // base adapter defaults to.
        super(context, entity, 206);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView beyond being the adapter's declared holder type.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
