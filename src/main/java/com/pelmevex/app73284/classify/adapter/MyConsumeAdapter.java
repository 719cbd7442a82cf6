/*
 * Lists the user's consumption records in a RecyclerView, followed by one extra footer row that
 * shows the paging status. Records are kept in the adapter's own list, which setFeeds or
 * appendFeeds fill. Each record row binds title, time and cost and opens the record's direct link
 * on tap. The footer is driven by state: the caller sets one of the STATE_ values through
 * setState, which refreshes the whole list, and onBindViewHolder then shows the footer view that
 * matches. isLoadMoreState lets a caller check whether the footer is currently in the load-more
 * state.
 */
package com.pelmevex.app73284.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.classify.entity.MyConsumeEntity;

import lib.app.module.util.DirectJumpUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyConsumeAdapter extends RecyclerView.Adapter {
    /**
     * View types: the footer is always the last position, and every other position is a record.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;
    /**
     * Footer states passed to setState, each picking which footer child is visible; STATE_NONE,
     * the starting value, hides them all.
     */
    private static final int STATE_LOADING = 1103;
    private static final int STATE_LOAD_MORE = 1104;
    private static final int STATE_NO_MORE = 1105;
    private static final int STATE_SHOW_EMPTY = 1106;
    private static final int STATE_NONE = 1107;
    private static final int STATE_SHOW_EMPTY_VIEW = 1108;
    private static final int STATE_SHOW_LOAD_ALL = 1109;

    public LayoutInflater inflater;
    public Context context;
    /**
     * Owned by the adapter: setFeeds and appendFeeds copy elements into this list rather than
     * keeping the caller's list.
     */
    public List<MyConsumeEntity.DataBean.FeedBean> feeds;
    public int state = STATE_NONE;

    public MyConsumeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.feeds = new ArrayList<>();
        this.context = context;
    }

    /**
     * Adds the next page after the existing records. The list must be non-null, and an empty list
     * still triggers a full refresh.
     */
    public void appendFeeds(List<MyConsumeEntity.DataBean.FeedBean> feeds) {
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    public void setFeeds(List<MyConsumeEntity.DataBean.FeedBean> feeds) {
        // A null or empty list leaves the current records in place, so this method never clears
        // the list.
        if (feeds != null && feeds.size() > 0) {
            this.feeds.clear();
            this.feeds.addAll(feeds);
            notifyDataSetChanged();
        }
    }

    public void setState(int state) {
        this.state = state;
        // The whole data set is refreshed, not just the footer row, so every record rebinds as
        // well.
        notifyDataSetChanged();  //刷新底部的状态
    }

    public int getState() {
        return state;
    }

    @Override
    public int getItemCount() {
        // With no records the count is 1, and position 0 is the footer.
        return feeds.size() + 1;  //加载更多，加上一个底部。
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is found by position, so record rows map to feeds indices 0 to size-1
        // unchanged.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER; //footer
        } else {
            return TYPE_NORMAL; //item
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the footer gets a record row.
        if (viewType != TYPE_FOOTER) {  //item
            return new ItemViewHolder(inflater.inflate(R.layout.item_my_consume, parent, false));
        } else {  //footer
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides how to bind.
        if (holder instanceof FooterViewHolder) { //底部footer
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each listed case sets all six footer children and leaves at most one visible, none
            // for STATE_NONE, so a recycled footer keeps no stale view. A state outside these
            // cases changes no view, so the footer keeps whatever it showed when last bound.
            switch (getState()) {
                case STATE_LOADING://正在加载
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_LOAD_MORE://加载更多
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.VISIBLE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE: //没有更多
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.VISIBLE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_SHOW_EMPTY: //加载失败，重新加载
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.VISIBLE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_NONE: //初始状态
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                // Shows only the empty layout held in the footer.
                case STATE_SHOW_EMPTY_VIEW:
                    footerHolder.emptyLayout.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                // Shows only the load-all text.
                case STATE_SHOW_LOAD_ALL:
                    footerHolder.loadAllView.setVisibility(View.VISIBLE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                default:
                    break;
            }
        } else if (holder instanceof ItemViewHolder) {
            // item  绑定数据
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Indexing feeds by position works because the footer, the only extra row, is last and
            // was handled in the branch above.
            final MyConsumeEntity.DataBean.FeedBean feed = feeds.get(position);
            itemHolder.nameView.setText(feed.getTitle());
            itemHolder.timeView.setText(feed.getTime());
            itemHolder.costView.setText(feed.getCost());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A record without a direct link ignores the tap.
                    if (!StringUtils.isEmpty(feed.getDirect())) {
                        DirectJumpUtils.jump(context, feed.getDirect(), false);
                    }
                }
            });
        }
    }

    /**
     * True only in STATE_LOAD_MORE.
     */
    public boolean isLoadMoreState() {
        return state == STATE_LOAD_MORE;
    }

    /**
     * Holds the record row's name, time and cost text views, looked up once when the row is
     * created; cost goes in the view with id tv_right.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView costView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            costView = (TextView) itemView.findViewById(R.id.tv_right);

        }
    }

    /**
     * Holds every footer child that the state switch toggles, looked up once per footer view.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreView;              //底部显示"没有更多了"时
        public TextView againView;               //底部显示"加载失败，重新加载"时
        public TextView loadMoreView;            //底部显示"加载更多"时
        public TextView loadAllView;             //底部显示"加载全部"时
        public ProgressBar progressBar;          //底部显示一个加载ProgressBar时
        public RelativeLayout emptyLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllView = (TextView) itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout footerView = (LinearLayout) itemView.findViewById(R.id.ll_footer);          //footer的总布局
            // Not cast, so its type comes from findViewById's generic return.
            emptyLayout = itemView.findViewById(R.id.rl_pai_reply_empty);
        }
    }
}
