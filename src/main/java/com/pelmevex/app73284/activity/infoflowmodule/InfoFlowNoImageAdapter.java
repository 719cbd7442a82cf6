package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * Info-flow module: post without picture (module 111).
 */
public class InfoFlowNoImageAdapter extends InfoFlowModuleAdapter<InfoFlowListEntity, BaseView> {
    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 111);
    }

    @Override
    protected String title() {
        return entity.getTitle();
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
