/*
 * Turns each feed item into a one-row module that shows a topic's name between hash marks, its
 * description and, when followed, a followed label. A tap on a row starts PaiTagActivity with the
 * topic's id and name. The base adapter's own module building is turned off, and createModules
 * builds the modules instead. updateFollowState finds the module under a list position, rewrites
 * its stored is_follow and redraws that row.
 */
package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A list of pai topics: every feed item is one topic (id, name, desc, is_follow); a tap opens
 * the topic page. Follow changes made elsewhere come back through {@link #updateFollowState}.
 */
public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {

    /** [listType] 1: the newest topics, 2: a user's topics. */
    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int listType) {
        super(context, pool, layoutManager);
    }

    @Override
    public boolean shouldBuildModules() {
        return false;
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity item) {
        // The item's data is converted to a JSONObject; an item with no data adds no row.
        JSONObject topic = (JSONObject) JSON.toJSON(item.getData());
        if (topic != null) {
            // Each topic gets its own module holding a one-element list, and the item's line
            // setting is copied onto that module.
            modules.add(new JsonRowsModule(R.layout.item_module_text, Collections.singletonList(topic), (row, t, p) -> {
                ((TextView) row).setText("#" + t.getString("name") + "#\n" + t.getString("desc") + (t.getIntValue("is_follow") == 1 ? "\n已关注" : ""));
                // Set at bind time, so the id and name come from the topic bound to this row.
                row.setOnClickListener(v -> context.startActivity(new Intent(context, PaiTagActivity.class)
                        .putExtra("tag_id", t.getString("id")).putExtra("tag_name", t.getString("name"))));
            }).setLine(item.getLine()));
        }
    }

    /** The topic at list [position] was followed (1) or unfollowed (0). */
    public void updateFollowState(int position, int follow) {
        // Maps the list position to the module holding it; a position with no module, or a module
        // that is not a topic row, changes nothing.
        Pair<DelegateAdapter.AdapterDataObserver, DelegateAdapter.Adapter> found = findAdapterByPosition(position);
        if (found != null && found.second instanceof JsonRowsModule) {
            ((JsonRowsModule) found.second).getData().get(0).put("is_follow", follow);
            // The change lives in the stored JSON, so redrawing the row at this position makes
            // binding read the new follow state.
            notifyItemChanged(position);
        }
    }
}
