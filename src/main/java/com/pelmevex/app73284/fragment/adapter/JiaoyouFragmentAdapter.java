/*
 * Shows dating profile cards followed by one footer row whose look follows a numeric load state.
 * setData and addData turn each feed entry's raw data into a DatingHomeHeaderEntity through
 * BaseQfDelegateAdapter.parseData, and the footer always sits at position dataList.size(). Tapping
 * a card opens DatingHomeActivity for that user. Tapping its hi button requires login, then
 * fetches a greeting list and shows it in a SayHiDialog, or shows a toast when the list is empty.
 * setFooterState stores the state and refreshes only the footer through a payload, and the
 * footer's retry text calls the TryAgainListener the owner registered.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.DatingHomeActivity;
import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.DatingHiUtil;
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.FastClickUtil;

import user.UserManager;
import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * getItemViewType gives VIEW_TYPE_FOOTER only for the last position and VIEW_TYPE_ITEM for
     * every other one, so positions 0 to dataList.size() - 1 map straight onto dataList.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * State codes are read by FooterViewHolder.setState; starting at 1107 keeps every footer child
     * hidden until the owner calls setFooterState.
     */
    private int footerState = 1107;//隐藏footer
    private TryAgainListener tryAgainListener;
    private Context context;
    private List<DatingHomeHeaderEntity> dataList = new ArrayList<>();
    /**
     * avatar, username and vip hold the profile whose hi button was tapped last. loadPaiHi
     * copies them when the request starts, so a second tap before the response does not change
     * the first dialog.
     */
    private String avatar;
    private String username;
    private boolean vip;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the parsed entries after the existing ones and reports only the inserted range, so
     * the footer just moves down: with 10 items the footer is at 10, and adding 5 entries fills
     * positions 10 to 14 and moves the footer to 15.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        int positionStart = dataList.size();
        for (int i = 0; i < dataEntity.getFeed().size(); i++) {
            DatingHomeHeaderEntity infoFlowEntity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.parseData(dataEntity.getFeed().get(i).getData(), DatingHomeHeaderEntity.class);
            dataList.add(infoFlowEntity);
        }
        notifyItemRangeInserted(positionStart, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one row, the footer at position 0.
        return dataList != null ? dataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == (getItemCount() - 1)) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid the footer takes the full span count, so with 2 columns it fills a
                    // whole row while each card takes one column.
                    return VIEW_TYPE_FOOTER == getItemViewType(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setTryAgainListener(TryAgainListener tryAgainListener) {
        this.tryAgainListener = tryAgainListener;
    }

    private void loadPaiHi(int userId) {
        String hiAvatar = avatar;
        String hiUsername = username;
        boolean hiVip = vip;
        // The callback shows the dialog only when code is 0 and the list has entries; code 0 with
        // an empty list shows the server text as a toast, and any other code does nothing.
        DatingHiUtil.INSTANCE.fetchPaiHiList(userId, (baseData, code) -> {
            if (code == 0) {
                if (baseData.getData() != null && baseData.getData().size() > 0) {
                    SayHiDialog noticeDialog = new SayHiDialog(context,"TopJiaoYouFragment");
                    noticeDialog.showDialog(userId, baseData.getData(), hiAvatar, hiUsername, hiVip);
                } else {
                    // Concatenating with an empty string turns a null text into the string "null"
                    // before it is passed to the toast.
                    Toast.makeText(context, baseData.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ItemViewHolder holder2 = (ItemViewHolder) holder;
            DatingHomeHeaderEntity entity = dataList.get(position);
            ImageLoader.INSTANCE.loadImage(holder2.avatarImage, entity.getAvatar(),
                    ImageOptions.roundCorner(8).placeholder(R.drawable.bg_corner_8_dddddd)
                            .error(R.drawable.bg_corner_8_dddddd)
                            .centerCrop().build());
            holder2.nameText.setText(entity.getUsername());
            // Builds the info line from age, height and job, putting "·" only between non-empty
            // parts: age "25", empty height and job "Designer" give "25·Designer", and all three
            // empty gives an empty line that is hidden below. Each getter must return non-null,
            // since isEmpty is called on it.
            StringBuilder stringBuilder = new StringBuilder(entity.getAge());
            boolean hasAgeAdd = !entity.getAge().isEmpty();
            if (!entity.getHeight().isEmpty()) {
                if (hasAgeAdd) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(entity.getHeight());
                hasAgeAdd = true;
            }
            if (!entity.getJob().isEmpty()) {
                if (hasAgeAdd) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(entity.getJob());
            }
            holder2.infoText.setText(stringBuilder);
            holder2.infoText.setVisibility(stringBuilder.length() > 0 ? View.VISIBLE : View.GONE);
            // A VIP profile shows the ic_pay_memb badge plus the VIP icon; otherwise hot_tag 1 or
            // 2 picks one of two badges, and any other hot_tag hides the badge. Every branch sets
            // both views, so a recycled holder keeps nothing from its last profile.
            if (entity.is_vip() == 1) {
                holder2.payVipImage.setVisibility(View.VISIBLE);
                holder2.payVipImage.setImageResource(R.mipmap.ic_pay_memb);
                holder2.vipImage.setVisibility(View.VISIBLE);
            } else {
                if (entity.getHot_tag() == 1) {
                    holder2.payVipImage.setVisibility(View.VISIBLE);
                    holder2.payVipImage.setImageResource(R.mipmap.ic_pop_boy);
                } else if (entity.getHot_tag() == 2) {
                    holder2.payVipImage.setVisibility(View.VISIBLE);
                    holder2.payVipImage.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    holder2.payVipImage.setVisibility(View.GONE);
                }
                holder2.vipImage.setVisibility(View.GONE);
            }
            // The online layout is shown only when is_online() is exactly 1.
            if (entity.is_online() == 1) {
                holder2.lineLayout.setVisibility(View.VISIBLE);
            } else {
                holder2.lineLayout.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled holder always acts on the entity
            // at its current position.
            holder2.hiImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    boolean result = UserManager.getInstance().isLogin();
                    if (result) {
                        // The profile fields are set before loadPaiHi because it copies them when
                        // the request starts.
                        int userId = Integer.valueOf(entity.getUser_id());
                        avatar = entity.getAvatar();
                        username = entity.getUsername();
                        vip = entity.is_vip() == 1;
                        loadPaiHi(userId);
                    } else {
                        // Users who are not logged in are sent to login, and no request is made.
                        AgreementNavigator.navToLogin();
                    }
                }
            });
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // The user id is passed as a String extra under "user_id".
                    intent.putExtra("user_id", entity.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            FooterViewHolder holder3 = (FooterViewHolder) holder;
            // Applies the stored state and rewires the retry text each time the footer is fully
            // bound.
            holder3.setState(footerState);
            holder3.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    // The retry does nothing until setTryAgainListener has been called.
                    if (tryAgainListener != null) {
                        tryAgainListener.OnTryAgain();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, so it goes through the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // setFooterState sends VIEW_TYPE_FOOTER as its payload, so this branch only refreshes
            // the footer's visibility and retry listener, without touching item bindings.
            if ((int) payloads.get(0) == VIEW_TYPE_FOOTER
                    && holder instanceof FooterViewHolder) {
                FooterViewHolder holder2 = (FooterViewHolder) holder;
                holder2.setState(footerState);
                holder2.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        if (tryAgainListener != null) {
                            tryAgainListener.OnTryAgain();
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM inflates the footer layout.
        if (viewType == VIEW_TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    // 设置数据
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // Replaces all entries and refreshes every row, footer included.
        dataList.clear();
        for (int i = 0; i < dataEntity.getFeed().size(); i++) {
            DatingHomeHeaderEntity infoFlowEntity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.parseData(dataEntity.getFeed().get(i).getData(), DatingHomeHeaderEntity.class);
            dataList.add(infoFlowEntity);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so getItemCount() - 1 addresses it, and the
        // payload routes the refresh into the payload-aware bind.
        notifyItemChanged(getItemCount() - 1, VIEW_TYPE_FOOTER);
    }

    public class ItemViewHolder extends BaseView {
        private ImageView avatarImage, payVipImage, hiImage, vipImage;
        private LinearLayout lineLayout;
        private TextView nameText, infoText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarImage = getView(R.id.iv_item_jiaoyou);
            payVipImage = getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = getView(R.id.ll_line_item_jiaoyou);
            hiImage = getView(R.id.iv_hi_item_jiaoyou);
            nameText = getView(R.id.tv_name_item_jiaoyou);
            vipImage = getView(R.id.iv_vip_item_jiaoyou);
            infoText = getView(R.id.tv_info_item_jiaoyou);
        }
    }

    public class FooterViewHolder extends BaseView {
        private TextView tvFooterNoMore, tvFooterAgain, tvFooterLoadMore;
        private ProgressBar proFooter;
        private LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvFooterNoMore = getView(R.id.tv_footer_nomore);
            tvFooterAgain = getView(R.id.tv_footer_again);
            proFooter = getView(R.id.pro_footer);
            llFooter = getView(R.id.ll_footer);
            tvFooterLoadMore = getView(R.id.tv_footer_loadmore);
        }

        /**
         * Each known state sets all four children, so switching states never leaves a stale one
         * showing; a code outside 1103 to 1107 leaves the current visibility unchanged.
         */
        public void setState(int state) {
            switch (state) {
                case 1106://加载出错
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.VISIBLE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
                case 1105://加载更多完成
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.VISIBLE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
                case 1104://点击加载更多
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.VISIBLE);
                    break;
                case 1103://加载更多
                    proFooter.setVisibility(View.VISIBLE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
                case 1107://隐藏footer
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Set by the owner through setTryAgainListener and called when the footer's retry text is
     * tapped.
     */
    public interface TryAgainListener {
        void OnTryAgain();
    }
}
