/*
 * Shows a list of userBean entries as 28dp avatar cells. Any entry whose user_id is null is drawn
 * instead as a text cell showing the total. setData replaces the entries and the total together
 * and rebinds. getItemViewType picks the cell kind per position, and onBindViewHolder tells the
 * kinds apart by view class. Every cell, avatar or text, forwards its taps to the single
 * more-listener when one is set.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app73284.entity.live.userBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row of rewarders' avatars on a video. An entry without user_id is the trailing "more" cell,
 * which shows the total; a tap on any cell calls the more-listener (the ranking page).
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AVATAR = 0, TYPE_MORE = 1;
    private final Context context;
    private final boolean light;
    private final List<userBean> data = new ArrayList<>();
    /**
     * Count printed in the text cell. It is set only together with the list, and nothing ties it
     * to the list's size.
     */
    private int total;
    private Function0<Unit> onMoreClickListener;

    /** light: white text, for dark backgrounds such as the video feed. */
    public LeaderboardAdapter(Context context, Map<?, ?> extras, boolean light) {
        this.context = context;
        this.light = light;
    }

    public void setData(List<userBean> list, int total) {
        data.clear();
        data.addAll(list);
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(Function0<Unit> listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null user_id is the marker for the text cell, wherever it sits in the list.
        return data.get(position).getUser_id() == null ? TYPE_MORE : TYPE_AVATAR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 28dp converted to pixels. Avatar cells are size by size; the text cell keeps that height
        // but wraps its width.
        int size = DensityUtil.dp2px(context, 28);
        View view;
        if (viewType == TYPE_MORE) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(light ? 0xFFFFFFFF : 0xFF333333);
            view = text;
        } else {
            view = new ImageView(context);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(viewType == TYPE_MORE ? ViewGroup.LayoutParams.WRAP_CONTENT : size, size));
        // Attached once per created view, and it reads the field at tap time, so a listener set
        // after the views exist still takes effect.
        view.setOnClickListener(v -> {
            if (onMoreClickListener != null) {
                onMoreClickListener.invoke();
            }
        });
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the text cell is built as a TextView, and ImageView is not a TextView, so the class
        // check matches the view type. For example, a total of 12 shows "12人 >".
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(total + "人 >");
        } else {
            AvatarLoader.INSTANCE.loadAvatar((ImageView) holder.itemView, data.get(position).getAvatar());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
