/*
 * Lists gift-log rows held as fastjson objects, followed by one footer cell, so the count is
 * always rows plus one. setNewData and addData take untyped lists whose elements must be
 * JSONObjects. setFooterState redraws only the footer, and the footer's load-more text calls the
 * loadMore function the host passed in. Row taps branch on type: one opens the other user's dating
 * home, the other opens the gift dialog aimed at that user.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.DatingHomeActivity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import image.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dating gift log rows ({user_id, username, avatar, gold, time}) and a footer (1103 loading, 1104 load more, 1105 no
 * more). type 0 (received): a row sends a gift back; type 1 (sent): a row opens that user's dating home.
 */
public class DatingGiftAdapter extends RecyclerView.Adapter<BaseView> {
    private final int type;
    private final FragmentManager fragmentManager;
    private final Context context;
    private final Function0<Unit> loadMore;
    /**
     * Holds data rows only. The footer has no entry here and always sits at index rows.size().
     */
    private final List<JSONObject> rows = new ArrayList<>();
    /**
     * Starts at 1105. The no-more text also needs rows, so an empty list shows no footer text
     * until another state is set.
     */
    private int footerState = 1105;

    public DatingGiftAdapter(int type, FragmentManager fragmentManager, Context context, Function0<Unit> loadMore) {
        this.type = type;
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.loadMore = loadMore;
    }

    public void setNewData(List<Object> data) {
        rows.clear();
        // Clearing first and then reusing addData means a null list leaves the adapter empty but
        // still redraws it.
        addData(data);
    }

    public void addData(List<Object> data) {
        if (data != null) {
            for (Object o : data) {
                // Each element is cast, so anything that is not a JSONObject throws
                // ClassCastException here.
                rows.add((JSONObject) o);
            }
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer's index equals rows.size(), so only that cell rebinds. For example, with 20
        // rows the footer is item 20.
        notifyItemChanged(rows.size());
    }

    @Override
    public int getItemCount() {
        return rows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the footer (item_footer layout) and 0 is a gift row (item_dating_rank).
        return position == rows.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(viewType == 1 ? R.layout.item_footer : R.layout.item_dating_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (position == rows.size()) {
            // At most one footer view shows: 1103 the spinner, 1104 the load-more text, and 1105
            // the no-more text, but only when rows exist. Any other state hides all three.
            holder.getView(R.id.pro_footer).setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.tv_footer_loadmore).setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.tv_footer_nomore).setVisibility(footerState == 1105 && !rows.isEmpty() ? View.VISIBLE : View.GONE);
            // The tap only invokes the host's loadMore; the adapter does not change footerState
            // itself.
            holder.getView(R.id.tv_footer_loadmore).setOnClickListener(v -> loadMore.invoke());
            return;
        }
        // The rank slot shows the time string, and the value slot shows a sent or received gold
        // sentence. For example, type 1 with gold 50 gives 送出50金币的礼物.
        JSONObject row = rows.get(position);
        ((TextView) holder.getView(R.id.tv_rank)).setText(row.getString("time"));
        ((TextView) holder.getView(R.id.tv_name)).setText(row.getString("username"));
        ((TextView) holder.getView(R.id.tv_value)).setText((type == 1 ? "送出" : "收到") + row.getIntValue("gold") + "金币的礼物");
        ImageLoader.INSTANCE.loadImage(holder.getView(R.id.iv_avatar), row.getString("avatar"),
                ImageOptions.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        holder.itemView.setOnClickListener(v -> {
            if (type == 1) {
                context.startActivity(new Intent(context, DatingHomeActivity.class).putExtra("user_id", row.getString("user_id")));
                return;
            }
            // For any type other than 1, the gift source is type 7, with the row's user_id as both
            // recipient and target.
            GiftSourceEntity source = new GiftSourceEntity();
            source.setType(7);
            source.setToUid(row.getIntValue("user_id"));
            source.setTargetId(row.getIntValue("user_id"));
            new GiftDialog().showDialog(fragmentManager, source);
        });
    }
}
