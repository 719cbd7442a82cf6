/*
 * Shows one classified listing as a single row in a vlayout list, using the item_classify_price
 * layout. bindData reads the listing's VarInListEntity for the title, address, price, tags and
 * first image, then takes the category tag, top-or-time label and done marker from the item
 * itself. Clicking the row jumps to the item's target, sets clicked so later binds grey the title,
 * posts an ItemSelectedEvent on the app bus and sends a tracking call. Exceptions thrown while
 * binding are caught and printed, so a row that fails midway keeps whatever was set before the
 * failure.
 */
package com.pelmevex.app73284.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.classify.entity.ClassifyItemEntity;
import com.pelmevex.app73284.classify.entity.VarInListEntity;
import com.pelmevex.app73284.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.wangjing.utilslibrary.StringUtils;
import shared.app.common.event.classify.ItemSelectedEvent;
import lib.app.module.util.TrackUtils;
import lib.app.module.util.DirectJumpUtils;
import shared.app.common.widget.drawable.TagDrawable;

public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    public Context context;
    public ClassifyItemEntity item;
    /**
     * Set only by the row's click handler and never reset; bindData greys the title when either
     * this or the item's own clicked flag is true.
     */
    public boolean clicked = false;

    public SecondHouseAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type, because the adapter only ever produces this one kind of row.
        return 316;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_price, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Exactly one row, because the adapter wraps the single item passed to the constructor.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getData() {
        return item;
    }

    @Override
    public void bindData(@NonNull BaseViewHolder holder, int position, int viewtype) {
        try {
            VarInListEntity varInListEntity = item.getVarInList();
            if (varInListEntity != null) {
                // A null title, address or price wrapper throws here or below and lands in the
                // catch, which skips every later step of the bind.
                holder.setText(R.id.tv_content, varInListEntity.getTitle().getVal());
                // Items already opened are shown greyed out
                if (clicked || item.isClicked()) {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
                }
                holder.setText(R.id.tv_location, varInListEntity.getAddress().getVal());
                // The text is set before the check, so an empty address still clears the old text;
                // GONE then removes the view and the space it takes.
                holder.getView(R.id.tv_location).setVisibility(StringUtils.isEmpty(varInListEntity.getAddress().getVal()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_price, varInListEntity.getPrice().getVal());

                UserLevelLayout userLevelLayout = holder.getView(R.id.userLayout);
                // INVISIBLE instead of GONE keeps the tag row's space, so rows with and without
                // tags keep the same height; the second setTags argument is true only when the
                // item carries a red package.
                if (varInListEntity.getTags() != null && varInListEntity.getTags().getVal().size() > 0) {
                    userLevelLayout.setVisibility(View.VISIBLE);
                    userLevelLayout.setTags(varInListEntity.getTags().getVal(), item.getRedpackage() != null, false);
                } else {
                    userLevelLayout.setVisibility(View.INVISIBLE);
                }

                SimpleDraweeView simpleDraweeView = holder.getView(R.id.smv_image);
                // Only the first image is used. Without a non-empty URL the no-picture placeholder
                // fills the box the category tag sits on.
                if (varInListEntity.getImages() != null && varInListEntity.getImages().getVal().size() > 0 && !StringUtils.isEmpty(varInListEntity.getImages().getVal().get(0).getUrl())) {
                    simpleDraweeView.setImageURI(varInListEntity.getImages().getVal().get(0).getUrl());
                } else {
                    simpleDraweeView.setImageResource(R.mipmap.pictures_no);
                }
            }

            // A null category throws and skips the rest of the bind, including the click listener
            // below.
            if (!StringUtils.isEmpty(item.getCategory().getName())) {
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                TagDrawable tagDrawable = new TagDrawable(context, item.getCategory().getName(), -1, ConfigHelper.getColorMainInt(context), true);
                // The drawable is given bounds equal to its intrinsic size before being set as the
                // background.
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                holder.getView(R.id.iv_tag).setBackgroundDrawable(tagDrawable);
            } else {
                holder.getView(R.id.iv_tag).setVisibility(View.GONE);
            }

            TextView tv_set_top = holder.getView(R.id.tv_set_top);
            // A top flag takes priority over the operate time, so a topped item never shows its
            // time.
            if (item.isTop_effective()) {
                tv_set_top.setText("置顶");
                tv_set_top.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else if (!StringUtils.isEmpty(item.getOperate_time())) {
                tv_set_top.setText(item.getOperate_time());
                tv_set_top.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                // Cleared so a reused holder shows no stale label; the colour keeps its last
                // value, which is harmless because the text is empty.
                tv_set_top.setText("");
            }

            ImageView iv_done = holder.getView(R.id.iv_done);
            // Only a done value of exactly 1 shows the marker; any other value hides it.
            if (item.getDone() == 1) {
                iv_done.setVisibility(View.VISIBLE);
            } else {
                iv_done.setVisibility(View.GONE);
            }

            // Open the item, mark it as read and report the click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click needs a non-empty link, but the jump itself uses getDirect, so
                    // both fields must be filled for a row to open.
                    if (!StringUtils.isEmpty(item.getLink())) {
                        // Repeated taps within the fast-click window return early and are not
                        // tracked.
                        if (DirectJumpUtils.isFastClick()) {
                            return;
                        }

                        DirectJumpUtils.jump(context, item.getDirect(), false);
                        clicked = true;
                        MyApplication.getBus().post(new ItemSelectedEvent(item.getInfo_id()));
                        // Greys the title at once instead of waiting for the rebind that
                        // notifyItemChanged queues.
                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        // position is the value captured when this listener was bound.
                        notifyItemChanged(position);
                        int categoryId = item.getCategory().getId();
                        // The info id is passed twice, together with the category id and the view
                        // type that bindData received.
                        TrackUtils.trackItemClick(categoryId, item.getInfo_id(), viewtype, item.getInfo_id());
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
