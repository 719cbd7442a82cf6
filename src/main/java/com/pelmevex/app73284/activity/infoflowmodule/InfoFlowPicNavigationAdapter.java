/*
 * Picture navigation module. It passes its entity and view type to InfoFlowModuleAdapter and wraps
 * each row in its own nested holder class, ViewHolder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPicNavigationEntity;

/**
 * Info-flow module: picture navigation (module 2101).
 */
public class InfoFlowPicNavigationAdapter extends InfoFlowModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.ViewHolder> {
    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Uses view type 2101, so this module's rows get their own type, apart from the
        // three-digit types of the other modules.
        super(context, entity, 2101);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It names the holder type that this adapter declares as its second
     * type parameter.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
