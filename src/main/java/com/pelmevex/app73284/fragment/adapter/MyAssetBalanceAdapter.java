/*
 * Shows balance records followed by one footer row whose children follow footerState. The owner
 * fills the list with replaceData or addData and moves the footer between states with
 * setFooterState; in the 1106 state the retry text posts message 1103 to the Handler passed in.
 * Rows with a positive id show an arrow and open MyAssetBalanceDetailActivity on tap, and other
 * rows do nothing on tap.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app73284.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();

    /**
     * The two view types must differ; getItemViewType returns only these values, and
     * onCreateViewHolder switches on them.
     */
    private static final int TYPE_FOOTER = 1203;//最后的footer
    private static final int TYPE_CIRCLE_ITEM = 1204;//item

    public Context context;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    public LayoutInflater inflater;
    /**
     * Starting at 1103 shows the progress bar in the footer until the owner sets another state.
     */
    public int footerState = 1103;//加载更多
    public Handler handler;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 绑定Footer数据
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder holder2 = (FooterViewHolder) holder;
        // Every case sets all four children, so a rebind never leaves a child from the previous
        // state visible; other codes leave the footer as it was.
        switch (footerState) {
            case 1103://加载更多
                holder2.progressBar.setVisibility(View.VISIBLE);
                holder2.tvFooterAgain.setVisibility(View.GONE);
                holder2.tvFooterNoMore.setVisibility(View.GONE);
                holder2.tvFooterLoadMore.setVisibility(View.GONE);
                break;
            case 1104://点击加载更多
                holder2.progressBar.setVisibility(View.GONE);
                holder2.tvFooterAgain.setVisibility(View.GONE);
                holder2.tvFooterNoMore.setVisibility(View.GONE);
                holder2.tvFooterLoadMore.setVisibility(View.VISIBLE);
                break;
            case 1105://加载更多完成
                holder2.tvFooterLoadMore.setVisibility(View.GONE);
                holder2.progressBar.setVisibility(View.GONE);
                holder2.tvFooterNoMore.setVisibility(View.VISIBLE);
                holder2.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106://加载出错
                holder2.tvFooterLoadMore.setVisibility(View.GONE);
                holder2.progressBar.setVisibility(View.GONE);
                holder2.tvFooterNoMore.setVisibility(View.GONE);
                holder2.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only in this state, and a tap sends message what
                // 1103 to the owner's Handler, which has to react to it for loading to resume.
                holder2.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);//发消息加载更多
                    }
                });
                break;
        }
    }

    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        // Refreshes every row, not just the new range, so the footer is rebound as well.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer at position 0.
        return dataList.size() + 1;//添加结尾
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a record, and the last one is the footer: with 3
        // records, positions 0 to 2 are items and 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_CIRCLE_ITEM;
        }
        return TYPE_FOOTER;
    }

    public void replaceData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Without a payload this rebinds the footer fully through onBindViewHolder and bindFooter.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the binding path.
        if (holder instanceof ItemViewHolder) {
            MyAssetBalanceEntity.MyAssetBalanceData data = dataList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.titleText.setText(data.getTitle());
            itemViewHolder.priceText.setText(data.getAmount());
            itemViewHolder.dateText.setText(data.getDate());
            itemViewHolder.balanceText.setText(data.getBalance());
            // An amount containing "-" uses color_222222 and any other uses color_FFB648, so
            // "-5.00" and "5.00" differ in color; getAmount must not return null.
            if (data.getAmount().contains("-")) {
                itemViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                itemViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // The arrow and the tap action both depend on id > 0, so rows with id 0 or below look
            // and act as plain entries.
            if (data.getId() > 0) {
                itemViewHolder.arrowImage.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.arrowImage.setVisibility(View.GONE);
            }
            // Empty or null tips hide the tips view, so a recycled row does not keep old tips.
            if (!TextUtils.isEmpty(data.getTips())) {
                itemViewHolder.tipsText.setVisibility(View.VISIBLE);
                itemViewHolder.tipsText.setText(data.getTips());
            } else {
                itemViewHolder.tipsText.setVisibility(View.GONE);
            }
            itemViewHolder.balanceText.setText(data.getBalance());
            itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        // The detail screen receives the record id under "asset_detail_id".
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CIRCLE_ITEM:
                holder = new ItemViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
                break;
            case TYPE_FOOTER://加载更多
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            // getItemViewType only yields the two types above, so this branch is reached only for
            // a view type it does not produce.
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }

    /**
     * Looks up the record views once from item_bounty_item; rootView is the whole row and takes
     * the tap.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText, dateText, balanceText, tipsText, priceText;
        public ImageView arrowImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            balanceText = (TextView) itemView.findViewById(R.id.tv_balance);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            rootView = itemView;
        }
    }


    /**
     * Looks up the footer children from item_footer, which bindFooter switches on and off.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooterNoMore, tvFooterAgain, tvFooterLoadMore;
        public ProgressBar progressBar;
        public LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            tvFooterNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }
}
