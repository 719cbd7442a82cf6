/*
 * Turns feed module items into module adapters, adding four page-specific types to the ones the
 * base adapter already handles. For each item it gets, createModules parses the item's data into
 * the matching entity and appends an adapter; data that comes back null adds nothing. The adapter
 * also acts as a ProxyAdapterDelegate: the follow card is handed this object so it can ask for a
 * refresh, or for a pai post or a user's modules to be removed. The fragmentManager field is
 * shared state, and without it follow cards are never built.
 */
package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.follow.InfoFollowEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowRecommendVideoAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowUserSettingEntity;

import java.util.List;

/**
 * The info flow of the home columns and the discover page: every module type the base adapter knows,
 * plus the user header (132), the user settings (208), the follow card (120) and the recommended (paid)
 * videos (220); other types are skipped.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate {
    /** Hosts the follow card's manage sheet. */
    public FragmentManager fragmentManager;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        // The fragment manager is taken from the context only when that context is a
        // FragmentActivity; any other context passes null, and every type-120 follow item is then
        // dropped in createModules.
        this(context, pool, layoutManager, context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null);
    }

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
        // No default branch here: for these four codes a null parse result leaves the list
        // unchanged, so an item whose data fails to parse disappears rather than showing an empty
        // row.
        switch (moduleItem.getType()) {
            case 132:
                InfoFlowUserHeaderEntity header = parseData(moduleItem.getData(), InfoFlowUserHeaderEntity.class);
                if (header != null) {
                    // setLine copies the item's line value onto the adapter and returns it, so the
                    // configured adapter is what goes into the list.
                    modules.add(new InfoFlowUserHeaderAdapter(context, header).setLine(moduleItem.getLine()));
                }
                break;
            case 208:
                InfoFlowUserSettingEntity setting = parseData(moduleItem.getData(), InfoFlowUserSettingEntity.class);
                if (setting != null) {
                    // The settings adapter is handed the shared recycledViewPool, so any nested
                    // list inside it can reuse view holders with the rest of the feed.
                    modules.add(new InfoFlowUserSettingAdapter(context, setting, recycledViewPool).setLine(moduleItem.getLine()));
                }
                break;
            case 120:
                InfoFollowEntity follow = parseData(moduleItem.getData(), InfoFollowEntity.class);
                // Both checks are needed: the follow card cannot be built without a parsed entity,
                // and it needs a fragment manager to host its manage sheet.
                if (follow != null && fragmentManager != null) {
                    // Passing this gives the card a handle to the delegate callbacks below, so its
                    // deletions go back through this adapter.
                    modules.add(new InfoFlowFollowAdapter(context, follow, fragmentManager, recycledViewPool, this).setLine(moduleItem.getLine()));
                }
                break;
            case 220:
                InfoFlowRecomendVideoEntity videos = parseData(moduleItem.getData(), InfoFlowRecomendVideoEntity.class);
                if (videos != null) {
                    modules.add(new InfoFlowRecommendVideoAdapter(context, videos).setLine(moduleItem.getLine()));
                }
                break;
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        // This is a plain full refresh; the delete callbacks use update() instead, after changing
        // the module list.
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int sideId) {
        // The finder returns an adapter object, so this resolves to List.remove(Object), not
        // removal by index. When no card matches, the list is unchanged but update() still runs.
        getModules().remove(findPaiAdapterBySideId(this, sideId));
        update();
    }

    @Override
    public void deleteUserWithId(int id) {
        // The user's modules are removed from the live module list in place, and update() then
        // redraws the feed.
        deleteWithUserId(getModules(), id);
        update();
    }
}
