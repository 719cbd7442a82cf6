package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * The info flow of the home columns and the discover page: every module type the base adapter knows,
 * nothing more (other types are skipped).
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
    }
}
