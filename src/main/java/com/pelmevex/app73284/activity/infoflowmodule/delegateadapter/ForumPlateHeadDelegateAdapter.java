package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * The module list of a forum page (its head modules, and each tab's threads): only the built-in
 * modules of BaseQfDelegateAdapter.
 */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
    }

    public void cleanData() {
        clearAndRebuild();
    }

    public void setData(List<ModuleItemEntity> items) {
        replaceModuleItems(items);
    }
}
