/*
 * Small picture cards module. It passes its entity and view type 2042 to InfoFlowModuleAdapter and
 * wraps each row in a nested holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

/**
 * Info-flow module: small picture cards (module 2042).
 */
public class InfoFlowSmallPicCardAdapter extends InfoFlowModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.ViewHolder> {
    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // The last constructor argument is not passed up; only the context, the entity and the
        // view type go to the base adapter.
        super(context, entity, 2042);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It is the holder type this adapter is declared with.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
