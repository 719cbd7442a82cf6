/*
 * Displays filter options as labels styled from each option's select flag. Chosen labels use the
 * skin's main colour and selected drawable, and the others use fixed unselected resources. The
 * adapter never changes selection itself. A tap only forwards the label view and its position to
 * the one registered OnItemClickListener2, and in FilterContentAdapter that listener updates the
 * flags and redraws.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before a label is tapped, because the click calls it directly.
     */
    public OnItemClickListener2 listener;
    public Context context;
    /**
     * Held by reference, so flag changes made through the listener show on the next bind.
     */
    public List<SortData.DataEntity> items;


    public FilterSelectAdapter(Context context, List<SortData.DataEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        SortData.DataEntity e = items.get(position);
        // Both branches set text colour and background, so a recycled label never keeps the look
        // of the other state.
        if (e.isSelect()) {
            selectViewHolder.labelView.setTextColor(ConfigHelper.getColorMainInt(context));
            selectViewHolder.labelView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        } else {
            selectViewHolder.labelView.setTextColor(context.getResources().getColor(R.color.label_unselected));
            selectViewHolder.labelView.setBackgroundResource(R.drawable.single_select_unselected);
        }
        selectViewHolder.labelView.setText(e.getContent());
        selectViewHolder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this label was bound.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_select, viewGroup, false);
        return new SelectViewHolder(view);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.ltv_theme);
        }

    }

    /**
     * Receives the tapped label, which is the TextView bound in the holder, together with its
     * bound position.
     */
    public interface OnItemClickListener2 {
        public void onItemClick(View view, int position);
    }

}
