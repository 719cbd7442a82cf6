/*
 * Text topics module. It binds its entity under view type 217 and supplies a nested holder class
 * for its rows.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.TextTopicEntiy;

/**
 * Info-flow module: text topics (module 217).
 */
public class TextTopicAdapter extends InfoFlowModuleAdapter<TextTopicEntiy, TextTopicAdapter.ViewHolder> {
    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // The view type 217 is passed to the base adapter along with the context and the entity.
        super(context, entity, 217);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It is the holder type this adapter declares.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
