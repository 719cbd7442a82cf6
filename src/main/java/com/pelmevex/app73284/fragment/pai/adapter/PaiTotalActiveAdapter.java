/*
 * Lists ranked users from its own users list, followed by one footer row. Each user row shows its
 * one-based rank, nickname and a followed label. The footer shows the load state last set through
 * setFooterState. A footer tap in the error state sends message 1204 to the handler the page
 * passed in.
 */
package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The total-activity list (deprecated page): ranked user rows and a footer row. The footer shows the load
 * state (5 loading, 3 error: a tap asks the page, through message 1204, to load again, else "no more").
 */
public class PaiTotalActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Handler handler;
    private final List<JSONObject> users = new ArrayList<>();
    /**
     * Starts at 0, which binds as the no-more text until a state is set.
     */
    private int footerState;

    public PaiTotalActiveAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer sits at users.size(), one past the last user, so only that row is redrawn.
        notifyItemChanged(users.size());
    }

    /** The user at [key] is now followed (1) or not (0). */
    public void updateItem(int key, int value) {
        // Keys outside the user rows, including the footer's index, are ignored.
        if (key >= 0 && key < users.size()) {
            users.get(key).put("is_follow", value);
            notifyItemChanged(key);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the users for the footer; with no users the list still has the footer at
        // position 0.
        return users.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_module_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (position < users.size()) {
            JSONObject u = users.get(position);
            // Rank is position plus one: the user at position 0 shows as 1.
            row.setText((position + 1) + "  " + u.getString("nickname") + (u.getIntValue("is_follow") == 1 ? "  已关注" : ""));
            // Clears any footer listener left on a recycled view, so tapping a user row does
            // nothing.
            row.setOnClickListener(null);
        } else {
            row.setText(footerState == 5 ? "加载中..." : footerState == 3 ? "加载失败，点击重试" : "没有更多了");
            // The listener reads footerState when tapped, not when bound, so a later state change
            // applies without rebinding.
            row.setOnClickListener(v -> {
                if (footerState == 3) {
                    handler.sendEmptyMessage(1204);
                }
            });
        }
    }
}
