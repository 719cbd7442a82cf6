/*
 * Keeps the loaded coupons in items and the ticked ones in selected, keyed by user_coupon_id
 * rather than by position; editMode and footerState decide how rows and the footer are bound. The
 * footer always sits at index items.size(), which both getItemViewType and setFooterState rely on.
 * Rows are built in code with a check image as child 0 and the text as child 1, the order
 * onBindViewHolder reads them in. The listener hears selection changes only from a row tap; the
 * bulk methods redraw without calling it.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.CouponBean;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.coupon.CouponDesActivity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's coupons, one row each, and a footer with the load state (so the count is one more than
 * the coupons). A row opens the coupon's detail; in edit mode it is ticked instead and the listener
 * hears the number ticked. A tap on the footer, when more may come or loading failed, asks for more.
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the number of ticked coupons after each tap in edit mode.
     */
    public interface OnSelectListener {
        void onSelect(int count);
    }

    private static final int TYPE_ITEM = 0, TYPE_FOOTER = 1;
    /**
     * Indexed by coupon status: statuses 2, 3 and 4 get a label, while 0, 1 and anything past the
     * end get none.
     */
    private static final String[] STATUS = {"", "", "已使用", "已删除", "已过期"};
    private final Context context;
    private final OnSelectListener selectListener;
    private final Runnable loadMore;
    private final List<CouponBean> items = new ArrayList<>();
    /**
     * A set prevents duplicate ids; its insertion order makes getSelectedIds list ids in the order
     * they were ticked.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private boolean editMode;
    /**
     * Starts at 1104, so the footer invites a load before any state is set.
     */
    private int footerState = 1104;

    public CouponListAdapter(Context context, OnSelectListener selectListener, Runnable loadMore) {
        this.context = context;
        this.selectListener = selectListener;
        this.loadMore = loadMore;
    }

    /**
     * Replacing the data also drops the selection, since the old ids may no longer be shown; a
     * null list leaves the adapter empty.
     */
    public void setData(List<CouponBean> list) {
        items.clear();
        selected.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appending keeps the current selection; a null list changes nothing and triggers no redraw.
     */
    public void addData(List<CouponBean> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /** 1103 loading, 1104 more to load, 1105 no more, 1106 failed. */
    public void setFooterState(int state) {
        footerState = state;
        // The footer is the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setEditMode(boolean edit) {
        // Switching mode in either direction clears the ticks.
        editMode = edit;
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Ticks only the coupons loaded so far and does not call the listener, so the caller must
     * update any shown count itself.
     */
    public void setSelectAll(boolean all) {
        selected.clear();
        if (all) {
            for (CouponBean c : items) {
                selected.add(c.getUser_coupon_id());
            }
        }
        notifyDataSetChanged();
    }

    /** The ticked coupons' user_coupon_ids, comma-separated. */
    public String getSelectedIds() {
        // For example, ticking 12 and then 7 gives "12,7"; with nothing ticked the result is an
        // empty string.
        StringBuilder ids = new StringBuilder();
        for (Integer id : selected) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return ids.toString();
    }

    public void removeSelected() {
        // Walks backwards so that each removal does not shift the indexes still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (selected.contains(items.get(i).getUser_coupon_id())) {
                items.remove(i);
            }
        }
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One past the last coupon is the footer; with no coupons, position 0 is the footer.
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = DensityUtil.dp2px(context, 14);
        TextView text = new TextView(context);
        text.setPadding(pad, pad, pad, pad);
        // The footer is a bare TextView; an item wraps the same text in a row after a check image.
        View view = text;
        if (viewType == TYPE_FOOTER) {
            text.setGravity(Gravity.CENTER);
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, 0, 0, 0);
            row.addView(new ImageView(context));
            row.addView(text);
            view = row;
        }
        // Full width, so the centred footer text sits in the middle of the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            // With no more pages and no coupons the footer shows the empty message instead of
            // end-of-list; any unlisted state falls through to the tap-to-load text.
            footer.setText(footerState == 1103 ? "加载中..." : footerState == 1106 ? "加载失败，点击重试"
                    : footerState == 1105 ? (items.isEmpty() ? "暂无优惠券" : "已经到底了") : "点击加载更多");
            // Only 1104 and 1106 get a click; the null clears a listener left over from an earlier
            // bind of this view.
            footer.setOnClickListener(footerState == 1104 || footerState == 1106 ? v -> loadMore.run() : null);
            return;
        }
        CouponBean coupon = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ImageView check = (ImageView) row.getChildAt(0);
        // The check image shows only in edit mode, and its picture follows the selection.
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setImageResource(selected.contains(coupon.getUser_coupon_id()) ? R.mipmap.select_vip_card : R.mipmap.icon_checkbox_unselect);
        ((TextView) row.getChildAt(1)).setText(coupon.getName() + "  ¥" + coupon.getAmount() + "（满" + coupon.getMin_amount() + "可用）"
                + (coupon.getStatus() < STATUS.length ? STATUS[coupon.getStatus()] : "") + "\n" + coupon.getExpire_time() + "到期");
        row.setOnClickListener(v -> {
            if (!editMode) {
                context.startActivity(new Intent(context, CouponDesActivity.class).putExtra("coupon_id", coupon.getUser_coupon_id()));
                return;
            }
            // remove returns false when the coupon was not ticked, so the same tap ticks it
            // instead; each tap toggles.
            if (!selected.remove(coupon.getUser_coupon_id())) {
                selected.add(coupon.getUser_coupon_id());
            }
            // Only the tapped row is rebound, to update its check image.
            notifyItemChanged(position);
            // Reports the count after the toggle, not the id that changed.
            selectListener.onSelect(selected.size());
        });
    }
}
