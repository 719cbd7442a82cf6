/*
 * Builds the module list for a home screen from a DataEntity. bindData clears the modules and
 * stores the ext block. It then adds every top module, appends one synthetic type-0 module and
 * rebuilds the delegates. createModules turns a type-154 module into a header adapter and a type-0
 * module into an info adapter. Both sub-adapters receive the header and ext fields as they stand
 * at that moment, so the order in which modules are handled decides what each one gets.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.entity.home.DataEntity;
import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app73284.entity.home.ExtItemEntity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {
    /**
     * Set only when a type-154 module is handled. The info adapter made for type 0 gets its
     * current value, which is null if no header has been parsed yet.
     */
    public DatingHomeHeaderEntity header;
    /**
     * Set from the data at the start of bindData. The info module adds an adapter only while this
     * is non-null.
     */
    public ExtItemEntity ext;
    /**
     * Parsed from the first top module whatever that module's type is. It is exposed through
     * getTopHeader.
     */
    public DatingHomeHeaderEntity topHeader;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    public void createModules(List<QfModuleAdapter> mQfModuleAdapters, ModuleItemEntity entity) {
        switch (entity.getType()) {
            case 0:
                // Without ext, the synthetic type-0 module produces no adapter.
                if (ext != null) {
                    mQfModuleAdapters.add(new DatingHomeInfoAdapter(context, ext,header, getRecycledViewPool()));
                }
                break;
            case 154:
                header = (DatingHomeHeaderEntity) super.parseData(entity.getData(), DatingHomeHeaderEntity.class);
                if (header != null) {
                    // Before the header adapter is added, this lets the shared pool keep up to 10
                    // recycled views of view type 1048.
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    mQfModuleAdapters.add(new DatingHomeHeaderAdapter(context, header, ext, getRecycledViewPool()));
                }
                break;

            default:
                break;
        }
    }

    public void bindData(DataEntity dataEntity) {
        // Clearing first makes bindData a full replace, so calling it again does not stack
        // modules.
        getModules().clear();
        ext = dataEntity.getExt();
        List<ModuleItemEntity> top = dataEntity.getTop();
        if (top != null && !top.isEmpty()) {
            topHeader = (DatingHomeHeaderEntity) super.parseData(top.get(0).getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < top.size(); i++) {
                addModuleItem(top.get(i));
            }
        }
        dataEntity.getHead();
        // The info module is always appended after all top modules, with ext as its data and type
        // 0.
        ModuleItemEntity itemEntity = new ModuleItemEntity();
        itemEntity.setData(ext);
        itemEntity.setType(0);
        addModuleItem(itemEntity);
        rebuildDelegates(getModules());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeader() {
        return topHeader;
    }
}
