/*
 * Shows the options of a MultiLevelEntity list in a RecyclerView, one row per option, each
 * inflated from item_single_select and showing the option's content. The list is kept as passed
 * in, not copied, so changes the caller makes appear once the adapter is notified. A listener set
 * through setOnItemClickListener gets the tapped view and its position; with no listener set, taps
 * do nothing.
 */
package com.pelmevex.app73284.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.pelmevex.app73284.R;

import java.util.List;

/**
 * The options of one single-select field, one row each; a tap reports the row's position.
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<MultiLevelEntity> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SingleSelectAdapter(Context context, List<MultiLevelEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is an empty anonymous ViewHolder subclass, because ViewHolder is abstract. It keeps
        // no view references, so tv_content is looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_select, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(data.get(position).getContent());
        // Each bind sets a new click listener, which replaces the one from the row's earlier
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, not when the row was bound. A
                    // row that has moved still reports its current place, and the value can be
                    // NO_POSITION (-1) during an adapter update.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
