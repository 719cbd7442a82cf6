/*
 * Shows the Baidu content slot as one InfoFlowModuleAdapter row of type 2202 with the base
 * binding. The title and lines come from the entity only if it is ModuleListData; otherwise the
 * row renders with nulls.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.BaiduInfolEntity;

/**
 * Info-flow module: Baidu content slot (module 2202).
 */
public class InfoFlowBaiduInfoAdapter extends InfoFlowModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.ViewHolder> {
    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool recycledViewPool, BaseQfDelegateAdapter delegateAdapter) {
        super(context, entity, 2202);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        // Each new row that the base inflates gets this holder.
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
