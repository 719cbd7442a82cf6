package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;

import java.util.List;

/**
 * The hot posts of a topic: the post cards of {@link PaiDelegateAdapter}, in the order the list sends them.
 */
public class Pai_Hot_DelegateAdapter extends PaiDelegateAdapter {

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager, ((FragmentActivity) context).getSupportFragmentManager());
    }

    /** A page of [feed] was shown: its cards stand in list order. */
    public void addData(List<ModuleItemEntity> feed, int page) {
        notifyDataSetChanged();
    }

    /** The post at list [position] now has [value] likes. */
    public void updateItem(int position, int value) {
        if (position >= 0 && position < modules.size() && modules.get(position) instanceof InfoFlowPaiAdapter) {
            ((InfoFlowPaiAdapter) modules.get(position)).getData().setLike_num(String.valueOf(value));
            notifyItemChanged(position);
        }
    }
}
