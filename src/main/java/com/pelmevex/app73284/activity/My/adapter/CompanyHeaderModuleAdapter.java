/*
 * Supplies a single header row for a company profile page inside a vlayout-based module list,
 * filled from one CompanyHeadItemEntity given at construction. onCreateViewHolder inflates the row
 * and HeaderViewHolder binds its views. bindData then shows or hides the address, phone and album
 * sections depending on which entity fields are present, and wires taps to open a map, dial the
 * number, view photos full screen or, for the owner, edit the album. The context passed in doubles
 * as the Activity used to start the album editor for a result, so it must be an Activity.
 */
package com.pelmevex.app73284.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Chat.BaiduMapActivity;
import com.pelmevex.app73284.activity.My.CompanyEditAlbumActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.pelmevex.app73284.entity.my.CompanyHeadItemEntity;
import com.pelmevex.app73284.wedgit.UserLevelLayout;
import com.wangjing.expandablelayout.ExpandableTextview;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.DensityUtil;
import shared.app.common.widget.phone.PhoneCallHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyHeaderModuleAdapter extends QfModuleAdapter<CompanyHeadItemEntity, CompanyHeaderModuleAdapter.HeaderViewHolder> {
    /**
     * Used for inflation, building intents, dp-to-pixel conversion and starting screens.
     */
    private Context context;
    /**
     * Pool handed to the inner album list so its item views can be reused with any other list
     * given the same pool.
     */
    private RecyclerView.RecycledViewPool recycledPool;
    private CompanyHeadItemEntity headEntity;
    /**
     * Created on the first phone tap and kept for later taps.
     */
    private PhoneCallHelper helper;
    /**
     * The same object as context, cast once, because startActivityForResult needs an Activity.
     */
    private Activity activity;

    public CompanyHeaderModuleAdapter(Context context, CompanyHeadItemEntity headEntity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.headEntity = headEntity;
        this.recycledPool = pool;

        // Throws ClassCastException here if the context passed in is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CompanyHeadItemEntity getData() {
        return headEntity;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_company_header, parent, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void bindData(@NonNull HeaderViewHolder viewHolder, int position, int viewType) {
        // With a null entity no view is touched, so the row keeps whatever the layout or an
        // earlier bind left in it.
        if (headEntity != null) {
            String username = headEntity.getUsername();
            viewHolder.tv_name.setText(username);
            viewHolder.ull_tags.setTags(headEntity.getTags());

            // The cast assumes the tag layout sits in a ConstraintLayout. A blank username gives
            // the tags a larger top margin in pixels for this screen: at density 3, for example,
            // 20dp becomes 60px against 48px for 16dp.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.ull_tags.getLayoutParams();
            if (StringUtils.isEmpty(username)) {
                layoutParams.topMargin = DensityUtil.dp2px(context, 20.0F);
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(context, 16.0F);
            }

            // A null position hides the address, the navigation icon and the line together. The
            // address shows whenever a position object exists, even if its address text is empty.
            if (headEntity.getPosition() == null) {
                viewHolder.tv_address.setVisibility(View.GONE);
                viewHolder.imv_navigation.setVisibility(View.GONE);
                viewHolder.view_line1.setVisibility(View.GONE);
            } else {
                viewHolder.tv_address.setVisibility(View.VISIBLE);
                viewHolder.imv_navigation.setVisibility(View.VISIBLE);
                viewHolder.view_line1.setVisibility(View.VISIBLE);
                viewHolder.tv_address.setText(headEntity.getPosition().getAddress());

                // The address text and the navigation icon open the same map screen. lat and lng
                // are strings parsed at tap time, so they must hold numbers that
                // Double.parseDouble accepts.
                viewHolder.tv_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BaiduMapActivity.class);
                        intent.putExtra("latitude", Double.parseDouble(headEntity.getPosition().getLat()));
                        intent.putExtra("longitude", Double.parseDouble(headEntity.getPosition().getLng()));
                        intent.putExtra("address", headEntity.getPosition().getAddress());
                        intent.putExtra("close_choose_address", true);
                        intent.putExtra("close_search", true);
                        context.startActivity(intent);
                    }
                });

                viewHolder.imv_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BaiduMapActivity.class);
                        intent.putExtra("latitude", Double.parseDouble(headEntity.getPosition().getLat()));
                        intent.putExtra("longitude", Double.parseDouble(headEntity.getPosition().getLng()));
                        intent.putExtra("address", headEntity.getPosition().getAddress());
                        intent.putExtra("close_choose_address", true);
                        intent.putExtra("close_search", true);
                        context.startActivity(intent);
                    }
                });
            }

            // TextUtils.isEmpty treats null and an empty string alike, so either one hides both
            // the phone and its divider.
            if (TextUtils.isEmpty(headEntity.getPhone())) {
                viewHolder.tv_phone.setVisibility(View.GONE);
                viewHolder.view_line2.setVisibility(View.GONE);
            } else {
                viewHolder.tv_phone.setVisibility(View.VISIBLE);
                viewHolder.view_line2.setVisibility(View.VISIBLE);
                viewHolder.tv_phone.setText(headEntity.getPhone());

                viewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entity is read again when tapped, so the number is checked at that
                        // moment rather than trusting the state at bind time.
                        if (!StringUtils.isEmpty(headEntity.getPhone())) {
                            if (helper == null) {
                                helper = new PhoneCallHelper(context);
                            }
                            helper.call(headEntity.getPhone());
                        }
                    }
                });
            }

            // Appending an empty string forces a String, so a null description shows as the text
            // null.
            viewHolder.expandtextview.setText(headEntity.getDesc() + "");

            //设置公司相册信息
            if (headEntity.getAttaches() != null && headEntity.getAttaches().size() > 0) {
                // With photos present, the edit link is aligned right beside the album strip.
                // Without photos, it is left-aligned on its own.
                viewHolder.rv_album.setVisibility(View.VISIBLE);
                viewHolder.tv_edit_album.setGravity(Gravity.RIGHT);

                // A new inner adapter is built on every bind, over the entity's own attachment
                // list.
                BaseQuickAdapter detailAdapter = new HeaderAlbumAdapter(R.layout.item_header_album, headEntity.getAttaches());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                // The pool is set before the adapter so album cells can draw on views recycled by
                // other lists sharing it.
                viewHolder.rv_album.setRecycledViewPool(recycledPool);
                viewHolder.rv_album.setLayoutManager(layoutManager);
                viewHolder.rv_album.setAdapter(detailAdapter);
                detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Each tap copies every attachment into a new AttachesEntity list, mapping
                        // origin_url to big_url, and passes the tapped index. Tapping the third of
                        // five photos, for example, sends a list of five and position 2, so the
                        // viewer opens on that photo.
                        Intent photoIntent = new Intent(context, PhotoSeeAndSaveActivity.class);
                        ArrayList<AttachesEntity> list_photo = new ArrayList<>();
                        for (int i = 0; i < headEntity.getAttaches().size(); i++) {
                            CommonAttachEntity attachEntity = headEntity.getAttaches().get(i);
                            AttachesEntity attachesEntity = new AttachesEntity();
                            attachesEntity.setUrl(attachEntity.getUrl());
                            attachesEntity.setBig_url(attachEntity.getOrigin_url());
                            attachesEntity.setWidth(attachEntity.getWidth());
                            attachesEntity.setHeight(attachEntity.getHeight());
                            list_photo.add(attachesEntity);
                        }
                        photoIntent.putExtra("photo_list", list_photo);
                        photoIntent.putExtra("position", position);
                        context.startActivity(photoIntent);
                    }
                });
            } else {
                viewHolder.rv_album.setVisibility(View.GONE);
                viewHolder.tv_edit_album.setGravity(Gravity.LEFT);
            }

            // The owner gets the full description without collapsing, plus the album block and its
            // edit link, even when there are no photos.
            if (headEntity.getUser_id() == UserDataManager.getInstance().getUid()) { //当前用户是发布者自己
                viewHolder.expandtextview.setShowCollapsed(false);
                viewHolder.fl_album.setVisibility(View.VISIBLE);
                viewHolder.tv_edit_album.setVisibility(View.VISIBLE);
                viewHolder.tv_edit_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CompanyEditAlbumActivity.class);
                        // The list is cast to Serializable to travel in the intent, so its runtime
                        // type must implement Serializable. Request code 1000 identifies the
                        // editor's result when it comes back to the hosting activity.
                        intent.putExtra("COMPANY_ALBUM", (Serializable) headEntity.getAttaches());
                        intent.putExtra("MAX_NUM", headEntity.getMax_num());
                        activity.startActivityForResult(intent, 1000);
                    }
                });
            } else {
                // For other viewers, having photos shows the album block with the edit link
                // hidden. Having none hides the whole block.
                viewHolder.expandtextview.setShowCollapsed(true);

                if (headEntity.getAttaches() != null && headEntity.getAttaches().size() > 0) {
                    viewHolder.fl_album.setVisibility(View.VISIBLE);
                    viewHolder.tv_edit_album.setVisibility(View.GONE);
                } else {
                    viewHolder.fl_album.setVisibility(View.GONE);
                }

                //根据配置项判断查看介绍或全文有无权限查看
                if (headEntity.getDesc_limit() == 1) {
                    // A desc_limit of 1 makes both inner views of the expandable text
                    // non-clickable. Any other value makes them clickable again, which undoes an
                    // earlier bind's setting.
                    viewHolder.expandtextview.getmExpandTv().setClickable(false);
                    viewHolder.expandtextview.getmTv().setClickable(false);
                } else {
                    viewHolder.expandtextview.getmExpandTv().setClickable(true);
                    viewHolder.expandtextview.getmTv().setClickable(true);
                }
            }
        } else {
            LogUtils.log("headUserInfoItemEntity为null");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 135;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one header row, even when the entity is null, in which case
        // bindData only logs.
        return 1;
    }

    /**
     * Holds the header's views. The field names must match the binding class, which assigns and
     * clears them.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        public TextView tv_address;
        @BindView(R.id.imv_navigation)
        public ImageView imv_navigation;
        @BindView(R.id.view_line2)
        public View view_line2;
        @BindView(R.id.tv_phone)
        public TextView tv_phone;

        @BindView(R.id.tv_edit_album)
        public TextView tv_edit_album;
        @BindView(R.id.rv_album)
        public RecyclerView rv_album;
        @BindView(R.id.fl_album)
        public LinearLayout fl_album;

        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.expandtextview)
        public ExpandableTextview expandtextview;
        @BindView(R.id.ull_tags)
        public UserLevelLayout ull_tags;

        @BindView(R.id.view_line1)
        public View view_line1;

        public HeaderViewHolder(@NonNull View v) {
            super(v);
            // Binding must happen here, before bindData reads any field. Otherwise every view
            // field stays null.
            ButterKnife.bind(this, v);
        }
    }

}
