/*
 * Shows one classified listing as a single row in a vlayout page. The adapter holds one
 * ClassifyItemEntity, reports one item and inflates the phone-style row layout for it. bindData
 * fills the image, a category-tagged title, tags, address, pin and solved markers from the item's
 * VarInListEntity. Two click paths hang off the bound view. The phone icon leads to a login screen
 * or a call through a PhoneCallHelper built on first use. The row itself opens the item's direct
 * link, marks it read and posts an ItemSelectedEvent. The clicked flag and callHelper live on the
 * adapter, so they persist across rebinds.
 */
package com.pelmevex.app73284.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.classify.entity.ClassifyItemEntity;
import com.pelmevex.app73284.classify.entity.VarInListEntity;
import com.pelmevex.app73284.wedgit.UserLevelLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.app.common.event.classify.ItemSelectedEvent;
import lib.app.module.util.DirectJumpUtils;
import shared.app.common.widget.drawable.TagDrawable;
import shared.app.common.widget.phone.PhoneCallHelper;
import shared.app.common.widget.span.TagImageSpan;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.utilslibrary.StringUtils;

public class HouseKeepAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    public Context context;
    /**
     * The single listing this adapter renders; getData returns it and every bind reads from it.
     */
    public ClassifyItemEntity item;

    public HouseKeepAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type; with one row per adapter there is no other type to tell apart.
        return 0x13C;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_classify_phone, parent, false);
        BaseViewHolder holder = new BaseViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always one row, for the item passed to the constructor.
        return 1;
    }

    @Override
    public ClassifyItemEntity getData() {
        return item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The row is placed in a linear vlayout section.
        return new LinearLayoutHelper();
    }

    /**
     * Set by the row tap so that later binds paint the title grey, even when the entity's own
     * isClicked flag stays false; it is kept per adapter, and so per item.
     */
    public boolean clicked = false;

    @Override
    public void bindData(@NonNull BaseViewHolder holder, int position, int viewType) {
        // Any exception in binding is caught and printed, and binding stops at that step. An empty
        // images list clears the image, and missing title, mobile or address fields are
        // treated as empty.
        try {
            final VarInListEntity varInListEntity = item.getVarInList();
            // Only the first image is shown, and every level of the images chain is null-checked
            // before index 0 is read.
            holder.setImageURI(R.id.smv_image, varInListEntity.getImages() != null && varInListEntity.getImages().getVal() != null && !varInListEntity.getImages().getVal().isEmpty() ? varInListEntity.getImages().getVal().get(0).getUrl() : null);

            // With no category name the title goes in as plain text; otherwise it gets a tag badge
            // in front.
            if (item.getCategory() == null || TextUtils.isEmpty(item.getCategory().getName())) {
                holder.setText(R.id.tv_content, varInListEntity.getTitle() != null ? varInListEntity.getTitle().getVal() : "");
            } else {
                // The leading '#' is only a placeholder character: the span set below covers index
                // 0 to 1 and draws the tag in its place, and the space keeps the badge off the
                // title. Example: category "Cleaning" with title "Hourly help" gives the text "#
                // Hourly help", shown as a Cleaning badge followed by Hourly help.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("# " + (varInListEntity.getTitle() != null ? varInListEntity.getTitle().getVal() : ""));
                TagDrawable tagDrawable = null;

                // The badge draws the category name in white on the skin's main colour.
                tagDrawable = new TagDrawable(context, item.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                // The drawable is given its intrinsic size as bounds before it goes into the span,
                // so it has a size to draw at.
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(),
                        tagDrawable
                                .getIntrinsicHeight());
                spannableStringBuilder.setSpan(new TagImageSpan(tagDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_content, spannableStringBuilder);

            }
            // Grey marks a read item: either this adapter saw a tap or the entity arrived flagged
            // as clicked. Otherwise the dark colour is set again, so a recycled row does not stay
            // grey.
            if (clicked || item.isClicked()) {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
            }

            UserLevelLayout userLayout = (UserLevelLayout) holder.getView(R.id.userLayout);
            // The second argument is true only when getRedpackage returns a non-null value.
            userLayout.setTags(varInListEntity.getTags() != null ? varInListEntity.getTags().getVal() : null, item.getRedpackage() != null, false);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_phone);
            final String mobile = varInListEntity.getMobile() != null ? varInListEntity.getMobile().getVal() : null;
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when there is no number.
            if (StringUtils.isEmpty(mobile)) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the icon is hidden, and it captures the mobile
            // value read during this bind.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is sent to LoginActivity and no call is made; the user has
                    // to tap again after logging in.
                    if (!UserDataManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        if (!StringUtils.isEmpty(mobile)) {
                            // The helper is built on first use and kept in the callHelper field,
                            // so later taps reuse it.
                            if (callHelper == null) {
                                callHelper = new PhoneCallHelper(context);
                            }
                            callHelper.call(mobile);
                        }
                    }
                }
            });
            holder.setText(R.id.tv_location, varInListEntity.getAddress() != null ? varInListEntity.getAddress().getVal() : "");
            TextView tb_stick = (TextView) holder.getView(R.id.tv_set_top);
            // The pin label is hidden with INVISIBLE, so its space stays reserved.
            if (item.isTop_effective()) {
                tb_stick.setVisibility(View.VISIBLE);
            } else {
                tb_stick.setVisibility(View.INVISIBLE);
            }
            final ImageView ivDone = (ImageView) holder.getView(R.id.iv_done);
            // Only a done value of 1 shows the solved marker; any other value hides it and frees
            // its space.
            if (item.getDone() == 1) {//已经解决
                ivDone.setVisibility(View.VISIBLE);
            } else {
                ivDone.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a link do nothing on tap, and the fast-click guard drops
                    // repeated taps before any jump or state change.
                    if (!StringUtils.isEmpty(item.getLink())) {
                        if (DirectJumpUtils.isFastClick()) {
                            return;
                        }
                        DirectJumpUtils.jump(context, item.getDirect(), false);
                        // clicked is set before the rebind requested below, so that rebind keeps
                        // the grey colour.
                        clicked = true;
                        MyApplication.getBus().post(new ItemSelectedEvent(item.getInfo_id()));
                        // The colour changes on this holder at once, and notifyItemChanged then
                        // rebinds the row through bindData with clicked true.
                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Created on the first call tap in the phone icon's listener and reused by every later call
     * tap.
     */
    public PhoneCallHelper callHelper;
}
