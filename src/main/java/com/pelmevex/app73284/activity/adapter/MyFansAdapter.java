/*
 * Lists fans from an internal list and always adds one extra row at index data.size() as the
 * footer, so getItemCount is the list size plus one. footerState, which starts at 1, picks the
 * footer text; setFooterState updates it and refreshes only that row. Retry goes through the
 * Handler given at construction: in state 3 the footer's tap sends it an empty message with what
 * 1.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * My fans, one row each (a tap opens the fan's home page), then a footer: 1 loading more,
 * 2 no more, 3 failed (a tap sends message 1 to the handler, which loads again).
 */
public class MyFansAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final Handler handler;
    private final List<CommonUserEntity> data = new ArrayList<>();
    /**
     * Any value other than 1 or 2 shows the failure text. For example, 4 shows it too, but only 3
     * makes the footer tappable.
     */
    private int footerState = 1;

    public MyFansAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setData(List<CommonUserEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer sits at data.size(); with 20 fans it is row 20, and only that row rebinds.
        notifyItemChanged(data.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Fan rows are type 0 and only the last position is the footer, so with no fans position 0
        // is the footer.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setGravity(android.view.Gravity.CENTER);
            footer.setMinHeight(120);
            return new BaseViewHolder(footer);
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position == data.size()) {
            TextView footer = (TextView) holder.itemView;
            footer.setText(footerState == 1 ? R.string.profile_footer_more : footerState == 2 ? R.string.profile_footer_none : R.string.http_request_failed);
            // In every state but 3 the listener is cleared, so a recycled footer cannot trigger a
            // retry.
            footer.setOnClickListener(footerState == 3 ? v -> handler.sendEmptyMessage(1) : null);
            return;
        }
        CommonUserEntity user = data.get(position);
        holder.setText(R.id.tv_name, user.getUsername());
        ImageLoader.loadImage(holder.getView(R.id.iv_avatar), user.getAvatar());
        // The user id goes through String.valueOf into the String extra "uid" that
        // PersonHomeActivity is opened with.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("uid", String.valueOf(user.getUser_id()))));
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }
}
