/*
 * Inner list adapter for the user-settings module. setData copies the given entries into the
 * adapter's own list and refreshes it, each row shows an icon, a title and an optional note, and a
 * tap hands the entry's link and login flag to DirectJumpUtils.
 */
package com.pelmevex.app73284.activity.infoflowmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowUserSettingEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import lib.app.module.util.DirectJumpUtils;

/**
 * The entries of the user-settings module: icon, title, note; a tap opens the entry's link.
 */
public class UserSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own list, filled only by setData.
     */
    private final List<InfoFlowUserSettingEntity.Item> items = new ArrayList<>();

    public UserSettingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InfoFlowUserSettingEntity.Item> data) {
        // Clears before adding, so each call replaces the entries. A null argument leaves the list
        // empty and still refreshes.
        items.clear();
        if (data != null) {
            // Copies the references into this list, so adding to or removing from the caller's
            // list later does not change what is shown.
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // its own type: the pool is shared with the flow and the other modules' inner lists
        return 1202;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        // Inflating without attaching lets RecyclerView add the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_setting, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the entry at this position from the copied list; the lambda below keeps this entry
        // for its tap.
        InfoFlowUserSettingEntity.Item item = items.get(position);
        ImageLoader.INSTANCE.loadImage(holder.itemView.findViewById(R.id.iv_icon), item.getIcon(), null);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        TextView desc = holder.itemView.findViewById(R.id.tv_desc);
        desc.setText(item.getDesc());
        // Set both ways, because recycled rows may have hidden the note before. A null or empty
        // note hides it.
        desc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> DirectJumpUtils.jumpToDirect(context, item.getDirect(), item.getNeed_login()));
    }

    @Override
    public int getItemCount() {
        // Counts the copied entries, so it is 0 before setData or after setData(null).
        return items.size();
    }
}
