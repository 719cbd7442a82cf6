/*
 * Shows one search-box row for module 131 and decides from the entity what a tap does. The view
 * holder is a bare anonymous ViewHolder around the inflated layout. bindData sets the box text and
 * its click listener each time the row is bound.
 */
package com.qianfan.module.adapter.a_131;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity;

import lib.app.module.util.DirectJumpUtils;

/**
 * Module 131 of a channel's child column: a search box; a tap opens its link, or the app's search.
 */
public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final InfoFlowSearchEntity entity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowSearchEntity getData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 131;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract; the holder keeps
        // no fields of its own, and views are looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_search, parent, false)) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        TextView box = holder.itemView.findViewById(R.id.tv_search);
        // When the title is empty the text is left untouched, so the text given in the layout
        // stays.
        if (!TextUtils.isEmpty(entity.getTitle())) {
            box.setText(entity.getTitle());
        }
        box.setOnClickListener(v -> {
            // A non-empty direct link takes priority, and only when it is null or empty does a tap
            // open PowerfulSearchActivity.
            if (!TextUtils.isEmpty(entity.getDirect())) {
                DirectJumpUtils.jumpToDirect(context, entity.getDirect(), 0);
            } else {
                context.startActivity(new Intent(context, PowerfulSearchActivity.class));
            }
        });
    }
}
