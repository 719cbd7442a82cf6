package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;

import java.util.List;

/**
 * The hot posts of a topic: the post rows of {@link PaiDelegateAdapter}, numbered by their rank.
 */
public class Pai_Hot_DelegateAdapter extends PaiDelegateAdapter {

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager, null);
    }

    /** A page of [feed] was shown: numbers the posts in list order. */
    public void addData(List<ModuleItemEntity> feed, int page) {
        int rank = 1;
        for (QfModuleAdapter m : modules) {
            if (m instanceof JsonRowsModule) {
                ((JsonRowsModule) m).getData().get(0).put("rank", rank++);
            }
        }
        notifyDataSetChanged();
    }

    /** The post at list [position] now has [value] likes. */
    public void updateItem(int position, int value) {
        if (position >= 0 && position < modules.size() && modules.get(position) instanceof JsonRowsModule) {
            JSONObject p = ((JsonRowsModule) modules.get(position)).getData().get(0);
            p.put("like_num", value);
            notifyItemChanged(position);
        }
    }
}
