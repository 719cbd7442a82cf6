package com.pelmevex.app73284.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * A user's paid content: each page's feed items become the standard info-flow modules.
 */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /** Appends one page. */
    public void addData(PayListEntity.DataEntity data) {
        if (data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                addModuleItem(item);
            }
        }
        update();
    }

    /** Only the standard modules (built by buildModule) appear here. */
    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
    }
}
