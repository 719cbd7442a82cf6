/*
 * Sliding pictures module. It passes its entity and view type 202 to InfoFlowModuleAdapter and
 * supplies a nested holder class for its rows.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/**
 * Info-flow module: sliding pictures (module 202).
 */
public class InfoFlowPictureSlipAdapter extends InfoFlowModuleAdapter<InfoFlowPictureSlipEntity, InfoFlowPictureSlipAdapter.ViewHolder> {
    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // The base adapter receives only the context, the entity and the view type 202.
        super(context, entity, 202);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It is the holder type named in this adapter's declaration.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
