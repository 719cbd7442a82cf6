/*
 * Top modules of a forum page. They are added on top of the head adapter's module list through
 * addData.
 */
package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The top modules of a forum page, appended as they arrive (ForumPlateTopAdapterCreator).
 */
public class ForumPlateTopDelegateAdapter extends ForumPlateHeadDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * The inherited setData goes through replaceModuleItems; this goes through addModuleItems with
     * the new items.
     */
    public void addData(List<ModuleItemEntity> items) {
        addModuleItems(items);
    }
}
