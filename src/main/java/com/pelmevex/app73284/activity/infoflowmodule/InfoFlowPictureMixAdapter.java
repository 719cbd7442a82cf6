/*
 * Picture mix module. The row's text lines are the titles of the entity's items, and the pictures
 * and layout are left to the base adapter.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPictureMixEntity;

import java.util.List;

/**
 * Info-flow module: picture mix, three or more pictures (module 203).
 */
public class InfoFlowPictureMixAdapter extends InfoFlowModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.ViewHolder> {
    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity, 203);
    }

    @Override
    protected List<String> lines() {
        // The base helper titles() turns the items into one text line per item for the row.
        return titles(entity.getItems());
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds nothing to BaseView. It exists so this adapter has its own holder type parameter.
     */
    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
