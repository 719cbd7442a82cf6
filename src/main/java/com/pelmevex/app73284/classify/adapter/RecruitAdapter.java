/*
 * Shows one job listing as a single row in a vlayout page, built like HouseKeepAdapter: one
 * ClassifyItemEntity, one row, one linear section. bindData fills position, pay, tags, company,
 * pin marker, operate time and a solved marker from the item. A tap on the row opens the item's
 * direct link, marks it read and posts an ItemSelectedEvent. The clicked flag lives on the
 * adapter, so a rebind after a tap keeps the read colour.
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

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.app.common.event.classify.ItemSelectedEvent;
import lib.app.module.util.DirectJumpUtils;
import com.wangjing.utilslibrary.StringUtils;

public class RecruitAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    public Context context;
    public ClassifyItemEntity item;

    public RecruitAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, the same constant HouseKeepAdapter returns.
        return 0x13C;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_classify_recruit, parent, false);
        BaseViewHolder holder = new BaseViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always one row, for the item given to the constructor.
        return 1;
    }

    @Override
    public ClassifyItemEntity getData() {
        return item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Set on tap so that later binds paint the position grey even when the entity's own isClicked
     * is false.
     */
    public boolean clicked = false;

    @Override
    public void bindData(@NonNull BaseViewHolder holder, final int position, int viewType) {
        // Position, payment and company are read without null checks, unlike tags. A null field
        // throws, the catch below prints it, and the views after the failing step keep their
        // previous content.
        try {
            VarInListEntity varInListEntity = item.getVarInList();
            holder.setText(R.id.tv_position, varInListEntity.getPosition().getVal());
            // Grey marks a read listing; the dark colour is set otherwise so a recycled row does
            // not stay grey.
            if (clicked || item.isClicked()) {
                holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_333333));
            }
            // An empty pay value shows the discuss_personally string instead of the value.
            if (StringUtils.isEmpty(varInListEntity.getPayment().getVal())) {
                holder.setText(R.id.tv_price, context.getResources().getString(R.string.discuss_personally));
            } else {
                holder.setText(R.id.tv_price, varInListEntity.getPayment().getVal());
            }
            UserLevelLayout userLayout = (UserLevelLayout) holder.getView(R.id.ull_tag);
            userLayout.setTags(varInListEntity.getTags() != null ? varInListEntity.getTags().getVal() : null, item.getRedpackage() != null, false);
            holder.setText(R.id.tv_company, varInListEntity.getCompany().getVal());

            TextView tb_stick = (TextView) holder.getView(R.id.tv_set_top);
            // GONE collapses the pin label's space here, unlike the INVISIBLE used in
            // HouseKeepAdapter's row.
            if (item.isTop_effective()) {//显示置顶标志
                tb_stick.setVisibility(View.VISIBLE);

            } else {
                tb_stick.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_time, item.getOperate_time());
            final ImageView ivDone = (ImageView) holder.getView(R.id.iv_done);


            // Only a done value of 1 shows the marker.
            if (item.getDone() == 1) {//已经解决
                ivDone.setVisibility(View.VISIBLE);
            } else {
                ivDone.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a link ignore taps, and the fast-click guard drops repeats
                    // before any jump or state change.
                    if (!StringUtils.isEmpty(item.getLink())) {
                        if (DirectJumpUtils.isFastClick()) {
                            return;
                        }
                        DirectJumpUtils.jump(context, item.getDirect(), false);
                        // clicked is set first so that the rebind requested by notifyItemChanged
                        // keeps the grey colour, which is also applied to this holder right away.
                        clicked = true;
                        MyApplication.getBus().post(new ItemSelectedEvent(item.getInfo_id()));
                        holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
