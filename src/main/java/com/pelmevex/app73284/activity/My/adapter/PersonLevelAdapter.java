/*
 * Shows each authentication group as a small centered text badge built in code, without a layout
 * file. The adapter keeps its own copy of the list, so changes to the caller's list show only
 * after setData.
 */
package com.pelmevex.app73284.activity.My.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.UserTagEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's authentication groups as small badges.
 */
public class PersonLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned copy that is never null, so getItemCount works even when the constructor got null.
     */
    private final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        setData(groups);
    }

    public void setData(List<UserTagEntity.GroupsBean> list) {
        groups.clear();
        // A null list leaves no badges instead of failing.
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The vertical padding is half the horizontal padding by integer division: 12px sides give
        // 6px top and bottom, and 13px also gives 6px.
        int pad = DensityUtil.dp2px(context, 6);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and these
        // badges need no holder fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(groups.get(position).getName());
    }
}
