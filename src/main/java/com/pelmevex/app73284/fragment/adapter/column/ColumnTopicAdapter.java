/*
 * Turns each feed module's data into a fastjson object and binds it as a topic card, with one
 * footer cell after the topics. setData clears the list and reuses addData, which skips any module
 * whose data does not convert to a JSON object. setFooterState redraws only the footer. Every
 * cell, footer included, inflates the same item_module_text layout, and the footer is made
 * full-span in the staggered grid.
 */
package com.pelmevex.app73284.fragment.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter.LoadMoreState;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics of a topic column, two to a row: each card shows the topic's name and description and
 * opens the topic page; the last row (full width) says whether more topics are loading.
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds topics only; the footer's index is always topics.size().
     */
    private final List<JSONObject> topics = new ArrayList<>();
    /**
     * STATE_NONE shows empty footer text.
     */
    private int footerState = LoadMoreState.STATE_NONE;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        topics.clear();
        addData(data);
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null && data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                // Data that JSON.toJSON does not turn into a JSONObject, such as null, an array or
                // a plain string, is dropped. So there can be fewer topics than feed items.
                Object topic = JSON.toJSON(item.getData());
                if (topic instanceof JSONObject) {
                    topics.add((JSONObject) topic);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the footer cell rebinds.
        notifyItemChanged(topics.size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        return topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and 0 a topic; both inflate the same layout.
        return position == topics.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_module_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        if (position == topics.size()) {
            // New full-span params on each bind let the footer stretch across every column of the
            // staggered grid.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            // Loading, error and no-more each have a label; any other state, STATE_NONE included,
            // leaves the text empty.
            view.setText(footerState == LoadMoreState.STATE_LOADING ? "加载中..." : footerState == LoadMoreState.STATE_ERROR ? "加载失败"
                    : footerState == LoadMoreState.STATE_NO_MORE_DATA ? "没有更多了" : "");
            // Footer taps do nothing.
            view.setOnClickListener(null);
            return;
        }
        JSONObject topic = topics.get(position);
        // For example, name travel and desc x show as #travel# with x on the next line.
        view.setText("#" + topic.getString("name") + "#\n" + topic.getString("desc"));
        // The topic page receives the topic's id and name as strings.
        view.setOnClickListener(v -> context.startActivity(new Intent(context, PaiTagActivity.class)
                .putExtra("tag_id", topic.getString("id")).putExtra("tag_name", topic.getString("name"))));
    }
}
