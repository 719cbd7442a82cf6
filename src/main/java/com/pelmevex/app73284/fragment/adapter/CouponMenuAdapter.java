/*
 * Shows coupon sort orders as padded text cells, tints the one flagged selected, and passes a tap
 * to the listener unless clicks are switched off. setData swaps the whole list and redraws.
 * Whether a tap does anything is decided by the click switch when the tap happens.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.CouponEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon list's sort orders in a row; the one the server marks selected is highlighted. A tap
 * (while clicks are enabled) hands the order to the listener, whose reload brings the new marks.
 */
public class CouponMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnOrderClickListener {
        void onClick(CouponEntity.OrderEntity order);
    }

    private final Context context;
    private final OnOrderClickListener listener;
    /**
     * The adapter owns this list, which setData clears and refills, so the caller's own list
     * object is not kept.
     */
    private final List<CouponEntity.OrderEntity> orders = new ArrayList<>();
    /**
     * This flag is read when a tap happens, not when a cell binds, so changing it needs no rebind.
     * It starts true.
     */
    private boolean clickEnabled = true;

    public CouponMenuAdapter(Context context, OnOrderClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * list must not be null, because addAll throws on null. An empty list leaves no cells.
     */
    public void setData(List<CouponEntity.OrderEntity> list) {
        orders.clear();
        orders.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = DensityUtil.dp2px(context, 10);
        view.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponEntity.OrderEntity order = orders.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(order.getName());
        // Only selected == 1 is highlighted; any other value gets the grey colour.
        view.setTextColor(order.getSelected() == 1 ? Color.parseColor("#FF6633") : Color.parseColor("#666666"));
        // The lambda captures this position's order, so a rebind with new data replaces it with
        // the new order.
        view.setOnClickListener(v -> {
            if (clickEnabled) {
                listener.onClick(order);
            }
        });
    }
}
