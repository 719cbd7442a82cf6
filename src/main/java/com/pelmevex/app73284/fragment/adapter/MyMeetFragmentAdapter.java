/*
 * Shows meet records in a RecyclerView whose last row is always a footer that shows the load
 * state, so the adapter reports one more item than meetList holds. addData appends a page;
 * resetData replaces the rows and also sets listType, which decides how rows bind. setFooterState
 * stores footerState and redraws only that last row. Each content row is filled from its record's
 * getData() and gets three gestures: the option button (chat, pay dialog or greeting dialog,
 * chosen by type and listType), a long press that confirms and then calls removeRecord, and a tap
 * that opens a profile screen.
 */
package com.pelmevex.app73284.fragment.adapter;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import event.RefreshEvent;
import app.api.MeetApi;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Chat.ChatActivity;
import com.pelmevex.app73284.activity.DatingHomeActivity;
import com.pelmevex.app73284.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.entity.MeetRecordListUserEntity;
import com.pelmevex.app73284.entity.pai.PaiHiEntity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.DatingHiUtil;
import com.pelmevex.app73284.wedgit.dialog.PayChoiceDialog;
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ViewColorUtil;

import callback.HttpCallback;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import user.UserManager;

import dialog.LoadingDialogUtil;

/**
 * 约会通用适配器
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();


    /**
     * View types returned by getItemViewType; onCreateViewHolder switches on the same two values,
     * so a new row kind must be added in both places.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_CONTENT = 1204;
    public Context context;
    public LayoutInflater inflater;//用来创建视图
    public List<MeetRecordListUserEntity> meetList;//填充数据源
    /**
     * updateFooterState acts on 1103, 1104, 1105 or 1106; any other value leaves the footer views
     * as they were. The start value 1103 shows the progress bar.
     */
    public int footerState = 1103;//底部加载状态
    /**
     * Receives message 1106 when the footer's retry view is tapped; the adapter itself sends
     * nothing else through it.
     */
    public Handler handler;
    /**
     * Fixed at construction. 2 makes the option button a message action and any other value makes
     * it a greeting action. With 1, a successful delete also posts RefreshEvent(2).
     */
    public int type;
    /**
     * Written only by resetData, so it stays 0 until the first reset.
     */
    public int listType;//为1时显示在线状态，并可直接发消息
    /**
     * Created on first use in removeRecord and reused for later deletes.
     */
    public ProgressDialog progressDialog;
    /**
     * Pixel radius converted once from 15dp, used for the age badge background.
     */
    public int cornerRadius;
    public Custom2btnDialog confirmDialog;

    /**
     * meetList starts empty, so only the footer row shows until addData or resetData supplies
     * records.
     */
    public MyMeetFragmentAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.type = type;
        meetList = new ArrayList<>();
        cornerRadius = DensityUtil.dp2px(this.context, 15.0F);
    }


    /**
     * A null page is ignored. An empty page still calls notifyDataSetChanged and redraws every
     * row.
     */
    public void addData(List<MeetRecordListUserEntity> dataList) {
        if (dataList != null) {
            meetList.addAll(dataList);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty meetList still gives a count of 1.
        return meetList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 3 records the count is 4, and
        // position 3 gives 3 + 1 == 4, so it maps to TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }


    /**
     * position is the index in meetList at the time of the call, and the record found there is
     * removed only after the server reports success. The loading dialog is created on first use
     * and reused after that.
     */
    public final void removeRecord(int recId, final int position) {
        // The record is taken now, while the index still matches meetList. An out-of-range index,
        // such as the -1 RecyclerView reports for NO_POSITION, leaves it null. The success path
        // then removes by object, so rows added or removed while the request is in flight do not
        // shift what gets deleted.
        final MeetRecordListUserEntity record = position >= 0 && position < meetList.size() ? meetList.get(position) : null;
        if (progressDialog == null) {
            progressDialog = LoadingDialogUtil.create(context);
        }
        // The dialog is shown before the request starts. It is dismissed in onSuc, onOtherRet and
        // onFail, but not in onAfter.
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // The request is asynchronous. meetList is not touched until onSuc runs, so the row stays
        // visible while the request is pending.
        RetrofitManager.getInstance().create(MeetApi.class)
                .deleteRecord(recId)
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        // Errors from removing the record or posting the event are printed and
                        // swallowed, so the callback never throws.
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Removing by object matches the captured record wherever it now sits
                            // in the list.
                            meetList.remove(record);
                            notifyDataSetChanged();
                            // Only an adapter built with type 1 posts RefreshEvent(2) to the
                            // application bus after a delete.
                            if (type == 1) {
                                MyApplication.getBus().post(new RefreshEvent(2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int code) {
                        // A non-success server code only hides the loading dialog. The row stays
                        // and no message is shown here.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onAfter() {


                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int select) {
                        // A failed request also only hides the dialog and leaves the row in place.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MeetItemHolder) {
            final MeetItemHolder h = (MeetItemHolder) holder;
            // position indexes meetList directly. Only content positions reach this branch, and
            // each of them is below meetList.size().
            MeetRecordListUserEntity dateActivityLookEntity = meetList.get(position);
            ImageLoader.INSTANCE.display( h.avatarView, dateActivityLookEntity.getData().getAvatar(), ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            // The online dot and last-login text appear only when resetData set listType to 1.
            // Otherwise both are hidden explicitly, because a recycled holder may still show them
            // from an earlier bind.
            if (listType == 1) {
                if (dateActivityLookEntity.getData().is_online() == 1) {
                    h.onlineView.setVisibility(View.VISIBLE);
                } else {
                    h.onlineView.setVisibility(View.GONE);
                }
                //最后一次登录
                if (TextUtils.isEmpty(dateActivityLookEntity.getData().getLast_login())) {
                    h.lastLoginView.setVisibility(View.GONE);
                } else {
                    h.lastLoginView.setVisibility(View.VISIBLE);
                    // The last-login value is followed by the R.string.online text.
                    h.lastLoginView.setText(dateActivityLookEntity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {//不显示在线状态
                h.onlineView.setVisibility(View.GONE);
                h.lastLoginView.setVisibility(View.GONE);
            }
            h.nameView.setText(dateActivityLookEntity.getData().getUsername());
            // Both branches set visibility, because holders are reused across records.
            if (dateActivityLookEntity.getData().is_vip() == 1) {
                h.vipView.setVisibility(View.VISIBLE);
            } else {
                h.vipView.setVisibility(View.GONE);
            }
            // Gender 1 gets the first colour and the boy icon. Every other value, including 0,
            // gets the second colour and the other icon.
            if (dateActivityLookEntity.getData().getGender() == 1) {
                ViewColorUtil.setRoundBackground(h.ageLayout, Color.parseColor("#3BC9FF"), cornerRadius);
                h.sexView.setImageResource(R.mipmap.icon_boy);
            } else {
                ViewColorUtil.setRoundBackground(h.ageLayout, Color.parseColor("#FF6596"), cornerRadius);
                h.sexView.setImageResource(R.mipmap.icon_gril);
            }
            // The text is set even when empty, and the next line then hides the view for a null or
            // empty age.
            h.ageView.setText(dateActivityLookEntity.getData().getAge());
            h.ageView.setVisibility(TextUtils.isEmpty(dateActivityLookEntity.getData().getAge()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(dateActivityLookEntity.getData().getHeight())) {
                h.heightView.setVisibility(View.GONE);
            } else {
                h.heightView.setVisibility(View.VISIBLE);
                h.heightView.setText(dateActivityLookEntity.getData().getHeight());
            }
            if (TextUtils.isEmpty(dateActivityLookEntity.getData().getEducation())) {
                h.educationView.setVisibility(View.GONE);
            } else {
                h.educationView.setVisibility(View.VISIBLE);
                h.educationView.setText(dateActivityLookEntity.getData().getEducation());
            }

            // The label follows the same type check that the click listener makes below.
            if (type == 2) {
                h.optionView.setText("发消息");
            } else {
                h.optionView.setText("打招呼");
            }
            // A fresh listener is attached on each bind and captures this row's record, so a
            // recycled holder never acts on a record it showed earlier.
            h.optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked at click time, not at bind time, so a user who logs in
                    // later can use the same row without a rebind.
                    if (!UserManager.getInstance().isLogin()) {
                        AgreementNavigator.navToLogin();
                        return;
                    }
                    // Direct chat opens only when type is 2 and listType is 1. Type 2 with any
                    // other listType shows PayChoiceDialog, whose callback opens
                    // PayMakeFriendsActivity whatever integer it receives.
                    if (type == 2) {
                        if (listType == 1) {
                            Intent intent=new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips",true);
                            // The numeric id is turned into a string by concatenation, as the
                            // profile intents below also do.
                            intent.putExtra("uid",dateActivityLookEntity.getData().getUser_id()+"");
                            intent.putExtra("nickname", dateActivityLookEntity.getData().getUsername());
                            intent.putExtra("headimagename", dateActivityLookEntity.getData().getAvatar());
                            context.startActivity(intent);
                        }else{
                            new PayChoiceDialog(context, 1,"", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                    return null;
                                }
                            }).show();
                        }
                    } else {
                        triggerHiDialog(dateActivityLookEntity);
                    }

                }
            });
            // a long press deletes the record, once confirmed
            h.itemView.setOnLongClickListener(v -> {
                // h.getAdapterPosition() is read when the user confirms, not when the row was
                // bound, so it reflects rows removed since. user_id must parse as an int, or
                // parseInt throws inside the dialog callback.
                new AlertDialog.Builder(context).setMessage("删除该记录？").setNegativeButton("取消", null)
                        .setPositiveButton("删除", (d, w) -> removeRecord(Integer.parseInt(dateActivityLookEntity.getData().getUser_id()), h.getAdapterPosition())).show();
                // Returning true consumes the long press, so the tap listener below does not also
                // fire.
                return true;
            });
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target screen depends on a global setting. Dating type 1 opens
                    // DatingHomeActivity with extra "user_id"; any other value opens
                    // PersonHomeActivity with extra "uid".
                    if (BaseSettingUtils.getInstance().getDatingType() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", dateActivityLookEntity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", dateActivityLookEntity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    }

                }
            });


        } else if (holder instanceof MeetFooterHolder) {
            // The footer has no record; only footerState decides what it shows.
            updateFooterState(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Here type is the view type from getItemViewType; it shadows the adapter's type field.
        switch (type) {
            case TYPE_CONTENT:
                return new MeetItemHolder(inflater.inflate(R.layout.item_my_meet, viewGroup, false));
            case TYPE_FOOTER:
                return new MeetFooterHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }
    /**
     * Fetches the greeting list for this user. When the callback reports code 0 with a non-empty
     * list, it shows SayHiDialog with that list and the user's avatar, name and VIP flag. An empty
     * or null list shows the entity text as a toast, where appending "" turns a null text into the
     * string "null". Any non-zero code does nothing here.
     */
    public final void triggerHiDialog(MeetRecordListUserEntity dateActivityLookEntity) {
        DatingHiUtil.INSTANCE.fetchPaiHiList(Integer.parseInt(dateActivityLookEntity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {

            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer code) {

                if (code == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        new SayHiDialog(context, "MyMeetActivity").showDialog(Integer.parseInt(dateActivityLookEntity.getData().getUser_id()), listBaseEntity.getData(), dateActivityLookEntity.getData().getAvatar(), dateActivityLookEntity.getData().getUsername(), dateActivityLookEntity.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, listBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });

    }

    /**
     * Looks up each row view once when the holder is created, so every later bind reuses the same
     * references.
     */
    public class MeetItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView onlineView;
        public ImageView vipView;
        public TextView nameView;
        public TextView ageView;
        public TextView heightView;
        public TextView educationView;
        public TextView optionView;
        public LinearLayout ageLayout;
        public ImageView sexView;
        public TextView lastLoginView;

        public MeetItemHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineView = (ImageView) itemView.findViewById(R.id.iv_line_item_meet);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            vipView = (ImageView) itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = (LinearLayout) itemView.findViewById(R.id.ll_age_item_meet);
            sexView = (ImageView) itemView.findViewById(R.id.iv_sex_item_meet);
            ageView = (TextView) itemView.findViewById(R.id.tv_age_item_meet);
            heightView = (TextView) itemView.findViewById(R.id.tv_height_item_meet);
            educationView = (TextView) itemView.findViewById(R.id.tv_education_item_meet);
            optionView = (TextView) itemView.findViewById(R.id.tv_option_item_meet);
            lastLoginView = (TextView) itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    /**
     * Inflated from item_footer; only the four state views are switched by updateFooterState.
     */
    public class MeetFooterHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView againView;
        public LinearLayout footerLayout;
        public TextView loadMoreView;

        public MeetFooterHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }


    /**
     * @param newDataList 数据源
     * @param type        列表类型
     */
    public void resetData(List<MeetRecordListUserEntity> newDataList, int type) {
        // listType is stored even when newDataList is null. In that case no redraw is requested,
        // so the new value applies only from the next bind.
        listType = type;
        if (newDataList != null) {
            // clear then addAll replaces the rows inside the same list object, so the list that
            // removeRecord callbacks later modify is still the one on screen.
            meetList.clear();
            meetList.addAll(newDataList);
            notifyDataSetChanged();
        }

    }

    /**
     * Each known state makes exactly one of the four footer views visible: 1103 the progress bar,
     * 1104 the load-more text, 1105 the no-more text, and 1106 the retry text.
     */
    private void updateFooterState(@NonNull RecyclerView.ViewHolder holder) {
        //按加载状态切换底部视图
        MeetFooterHolder footerH = (MeetFooterHolder) holder;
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
                // Only state 1106 attaches the retry listener. It stays on the view after the
                // state changes, but in every other known state the retry view is hidden.
                footerH.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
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
        // Only the last position is redrawn, which is the footer because getItemCount counts it.
        // For example, 10 records put the footer at position 10.
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }
}
