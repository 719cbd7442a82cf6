/*
 * Lays out red-packet records between a header cell at position 0 and a footer cell at the end,
 * all as padded TextViews, so record i sits at adapter position i + 1. setData swaps the list and
 * the sent/received type together, addData appends with a range insert, and setFooterState redraws
 * the footer. The adapter only signals the handler and does not load records itself.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Cash red-packet records: a header row that switches between sent (type 1) and received (type 2)
 * records, one row per red packet, and a footer showing the load state. Header taps post message 1
 * and a tap on the failed footer posts 1103 to the fragment's handler.
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header is only position 0, the footer only the last position, and records fill
     * everything in between.
     */
    private static final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;

    private final Context context;
    private final Handler handler;
    private final List<RedPacketShareEntity.DataBean.ListBean> items = new ArrayList<>();
    /**
     * 1 means sent records and any other value means received. Both the header text and the record
     * text depend on it.
     */
    private int type = 1;
    /**
     * Starts at 1104, which shows the pull-to-load-more text.
     */
    private int footerState = 1104;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** Replaces the list with page 1 of records of [type]. */
    public void setData(int type, RedPacketShareEntity.DataBean data) {
        this.type = type;
        items.clear();
        if (data != null && data.getList() != null) {
            items.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.DataBean.ListBean> list) {
        if (list != null && !list.isEmpty()) {
            // Records start at position 1, after the header, so new ones land at old size + 1. For
            // example, with 10 records and 5 added, positions 11 to 15 are inserted ahead of the
            // footer. A null or empty list sends no notification.
            int start = items.size() + 1;
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /** 1103 loading, 1104 more to load, 1105 no more, 1106 failed (tap to retry). */
    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, items.size() + 1.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The header and footer are always present, so an empty list still has two cells.
        return items.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = DensityUtil.dp2px(context, 14);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Header and footer text are centred; record rows keep the default gravity.
        if (viewType != TYPE_ITEM) {
            view.setGravity(Gravity.CENTER);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                view.setText(type == 1 ? "我发出的红包（点击查看收到的）" : "我收到的红包（点击查看发出的）");
                // type does not change here; it changes only when setData is called.
                view.setOnClickListener(v -> handler.sendEmptyMessage(1));
                break;
            case TYPE_FOOTER:
                // Cleared first so a recycled footer keeps a retry listener only while the state
                // is 1106.
                view.setOnClickListener(null);
                if (footerState == 1103) {
                    view.setText("加载中...");
                } else if (footerState == 1105) {
                    // 1105 with no records says there are none; with records it says the end was
                    // reached.
                    view.setText(items.isEmpty() ? "暂无红包记录" : "已经到底了");
                } else if (footerState == 1106) {
                    view.setText("加载失败，点击重试");
                    view.setOnClickListener(v -> {
                        // The footer switches to loading before the message is sent, so after it
                        // rebinds it has no retry listener.
                        setFooterState(1103);
                        handler.sendEmptyMessage(1103);
                    });
                } else {
                    view.setText("上拉加载更多");
                }
                break;
            default:
                // Records are offset by one because of the header.
                RedPacketShareEntity.DataBean.ListBean item = items.get(position - 1);
                if (type == 1) {
                    // Sent rows show the wish, total, taken/count and creation time; received rows
                    // show the wish, the amount taken and the time.
                    view.setText(item.getWish() + "\n" + item.getTotal() + "元  已领取" + item.getTaken_count() + "/" + item.getCount() + "个\n" + item.getCreated_at());
                } else {
                    view.setText(item.getWish() + "\n领取" + item.getAmount() + "元\n" + item.getCreated_at());
                }
                break;
        }
    }
}
