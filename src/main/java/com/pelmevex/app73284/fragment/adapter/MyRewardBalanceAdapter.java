/*
 * Shows reward balance entries in a RecyclerView followed by one footer row that shows the loading
 * state. setData replaces the rows and addData appends a page; setFooterState stores the state and
 * redraws only the footer. Each entry shows the user's avatar, name, VIP mark, date, description
 * and amount. A tap on an entry opens a post, a detail screen or a link, chosen by the entry's
 * source type. Tapping the footer's retry view sends message 1103 to the Handler given at
 * construction.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.cyrofen.base.util.AvatarLoader;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏余额明细列表adapter
 */
public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();

    public Context context;
    public List<MyRewardBalanceEntity.MyRewardBalanceData> dataList;
    public int footerState = 1103;//底部加载状态
    /**
     * Receives message 1103 when the footer's retry view is tapped.
     */
    public Handler handler;
    public final int type;
    public final LayoutInflater inflater;


    /**
     * dataList starts empty, so only the footer row shows until setData or addData supplies
     * entries.
     */
    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        dataList = new ArrayList<>();
        this.handler = handler;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Appends after the current rows; the parameter shadows the field, hence this.dataList. The
     * argument must not be null.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still has a count of 1.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is content (1204) and the last is the footer (1203). For
        // example, with 2 entries, positions 0 and 1 are content and position 2 is the footer.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }


    /**
     * Replaces all rows inside the same list object and redraws everything, including the footer.
     * newDataList must not be null.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> newDataList) {
        dataList.clear();
        dataList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Each known state makes exactly one footer view visible, and any other value leaves the views
     * unchanged.
     */
    private void updateFooterState(@NonNull RecyclerView.ViewHolder holder) {
        //按加载状态切换底部视图
        RewardFooterHolder footerH = (RewardFooterHolder) holder;
        switch (footerState) {
            case 1103:
                footerH.progressBar.setVisibility(View.VISIBLE);
                footerH.loadMoreView.setVisibility(View.GONE);
                footerH.noMoreView.setVisibility(View.GONE);
                footerH.againView.setVisibility(View.GONE);
                break;
            case 1104:
                footerH.progressBar.setVisibility(View.GONE);
                footerH.loadMoreView.setVisibility(View.VISIBLE);
                footerH.noMoreView.setVisibility(View.GONE);
                footerH.againView.setVisibility(View.GONE);
                break;
            case 1105:
                footerH.loadMoreView.setVisibility(View.GONE);
                footerH.progressBar.setVisibility(View.GONE);
                footerH.noMoreView.setVisibility(View.VISIBLE);
                footerH.againView.setVisibility(View.GONE);
                break;
            case 1106:
                footerH.loadMoreView.setVisibility(View.GONE);
                footerH.progressBar.setVisibility(View.GONE);
                footerH.noMoreView.setVisibility(View.GONE);
                footerH.againView.setVisibility(View.VISIBLE);
                footerH.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry sends 1103, the same number as the loading state, so the owner can
                        // treat a retry as a new load.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;

            default:

                break;
        }
    }

    /**
     * @param state 底部加载状态
     */
    public void setFooterState(int state) {
        // Only the footer position is redrawn. With 5 entries, that is position 5.
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RewardItemHolder) {
            // Only content positions reach this branch, and each of them is below dataList.size().
            final MyRewardBalanceEntity.MyRewardBalanceData data = dataList.get(position);

            final RewardItemHolder h = (RewardItemHolder) holder;
            // Every line below calls data.getUser(), so each entry needs a non-null user.
            AvatarLoader.INSTANCE.loadAvatar(h.avatarView, data.getUser().getAvatar());
            h.nameView.setText(data.getUser().getUsername());
            h.timeView.setText(data.getDate());
            h.contentView.setText(data.getDesc());
            h.moneyView.setText(data.getAmount());
            // Both branches set visibility, because recycled holders may carry the mark from an
            // earlier entry.
            if (data.getUser().getIs_vip() == 1) {
                h.vipView.setVisibility(View.VISIBLE);
            } else {
                h.vipView.setVisibility(View.GONE);
            }
            // The target is chosen at tap time from the captured entry. Source type 1 opens
            // SystemPostActivity with extra "tid", 2 opens PaiDetailActivity with extra "id", 3
            // hands the source link to AgreementNavigator, and any other value shows a toast with
            // that number.
            h.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (data.getSourcetype()) {
                        case 1:
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            // String.valueOf makes the extra a string, so the receiving screen
                            // must read it as one.
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(context, PaiDetailActivity.class);
                            intent1.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent1);
                            break;
                        case 3:
                            AgreementNavigator.navigate(context, data.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (holder instanceof RewardFooterHolder) {
            updateFooterState(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Here type is the view type from getItemViewType; it shadows the final type field.
        switch (type) {
            case 1204:
                return new RewardItemHolder(inflater.inflate(R.layout.item_reward_balance, viewGroup, false));

            case 1203:
                return new RewardFooterHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    /**
     * rootView is the whole inflated row, so a tap anywhere on the entry triggers the navigation
     * set in onBindViewHolder.
     */
    public class RewardItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView vipView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView moneyView;
        public View rootView;


        public RewardItemHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = (ImageView) itemView.findViewById(R.id.iv_header);
            vipView = (ImageView) itemView.findViewById(R.id.imv_vip);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Uses the same item_footer layout and view ids as MyMeetFragmentAdapter's footer holder, so
     * both footers switch the same four views.
     */
    public class RewardFooterHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView againView;
        public LinearLayout footerLayout;
        public TextView loadMoreView;

        public RewardFooterHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
