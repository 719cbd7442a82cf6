/*
 * Builds the sub-adapters for a child channel shown in a vlayout RecyclerView. createModules is
 * called with each ModuleItemEntity and appends an adapter for the two handled types. Other types
 * are skipped, and so are entries whose parsed data is null. The class also implements
 * ProxyAdapterDelegate and passes itself into each post adapter. Through this delegate it
 * refreshes the list, removes a single post, or removes a user's entries from the module list.
 */
package com.pelmevex.app73284.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.a_131.InfoFlowSearchAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

/**子频道 适配器*/
public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements
        ProxyAdapterDelegate {
    /**
     * Used only when creating post adapters. It stays null when the three-argument constructor is
     * used.
     */
    public FragmentManager fragmentManager;
    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, viewPool, virtualLayoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager,FragmentManager fragmentManager) {
        super(context, viewPool, virtualLayoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void createModules(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()){
            case 121://帖子
                final InfoFlowPaiEntity infoFlowPaiEntity = parseData(moduleItemEntity.getData(), InfoFlowPaiEntity.class);
                if (infoFlowPaiEntity != null){
                    // The module's line value is copied onto the new adapter. Adapters are
                    // appended in the same order in which createModules is called.
                    adapters.add(new InfoFlowPaiAdapter(getContext(),infoFlowPaiEntity,fragmentManager,this).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 131://搜索
                final InfoFlowSearchEntity infoFlowSearchEntity = parseData(moduleItemEntity.getData(), InfoFlowSearchEntity.class);
                if (infoFlowSearchEntity != null){
                    adapters.add(new InfoFlowSearchAdapter(context, infoFlowSearchEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
        }
    }


    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    //删除帖子
    @Override
    public void deletePai(int pos) {
        // The post adapter for this position is removed from the module list, and the layout
        // delegates are rebuilt from the shorter list before the refresh. The rebuild must come
        // first so that the refresh runs against delegates that match the remaining modules.
        InfoFlowPaiAdapter infoFlowPaiAdapter = findPaiAdapterBySideId(this, pos);
        getModules().remove(infoFlowPaiAdapter);
        rebuildDelegates(getModules());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int id) {
        // The base helper removes the entries for this user id from the module list, and then the
        // base class's update() is called.
        deleteWithUserId(getModules(), id);
        update();
    }
}
