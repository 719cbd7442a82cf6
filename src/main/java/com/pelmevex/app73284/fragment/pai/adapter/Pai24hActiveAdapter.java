package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The activity ranking: every feed item is one user, shown with its rank (its place in the list), its
 * name and whether the viewer follows it.
 */
public class Pai24hActiveAdapter extends BaseQfDelegateAdapter {

    public Pai24hActiveAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public boolean shouldBuildModules() {
        return false;
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity item) {
        JSONObject user = (JSONObject) JSON.toJSON(item.getData());
        // only the users are ranked, not the page's head modules (the make-friends notice)
        if (user != null && user.containsKey("user_id")) {
            user.put("rank", modules.size() + 1);
            modules.add(new JsonRowsModule(R.layout.item_module_text, Collections.singletonList(user), (row, u, p) ->
                    ((TextView) row).setText(u.getIntValue("rank") + "  " + u.getString("nickname") + (u.getIntValue("is_follow") == 1 ? "  已关注" : ""))));
        }
    }

    /** The user at list position [key] is now followed (1) or not (0). */
    public void updateItem(int key, int value) {
        if (key >= 0 && key < modules.size() && modules.get(key) instanceof JsonRowsModule) {
            ((JsonRowsModule) modules.get(key)).getData().get(0).put("is_follow", value);
            notifyItemChanged(key);
        }
    }
}
