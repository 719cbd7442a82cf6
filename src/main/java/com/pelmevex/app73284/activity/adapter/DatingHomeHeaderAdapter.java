/*
 * Supplies one fixed row to a vlayout module list: a single item in a linear layout, inflated from
 * item_dating_rank and filled from the header entity given at construction. getData hands that
 * same entity back to the module framework, and bindData reads it again on every bind, so changes
 * to the entity appear the next time the row is bound.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app73284.entity.home.ExtItemEntity;

import image.ImageLoader;
import image.ImageOptions;

/** Dating home header (module 154): avatar, name, online state and "age·height·job". */
public class DatingHomeHeaderAdapter extends QfModuleAdapter<DatingHomeHeaderEntity, BaseView> {
    private final Context context;
    private final DatingHomeHeaderEntity header;

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity header, ExtItemEntity ext, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.header = header;
    }

    @Override
    public DatingHomeHeaderEntity getData() {
        return header;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to this one constant type, since getItemCount is always 1.
        return 1048;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_dating_rank, parent, false));
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        ImageLoader.INSTANCE.loadImage(holder.getView(R.id.iv_avatar), header.getAvatar(),
                ImageOptions.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        ((TextView) holder.getView(R.id.tv_name)).setText(header.getUsername());
        // is_online is compared with Integer 1 through equals, so null or any other value blanks
        // and hides the label without failing on unboxing.
        holder.setText(R.id.tv_rank, Integer.valueOf(1).equals(header.is_online()) ? context.getString(R.string.online) : "")
                .setVisible(R.id.tv_rank, Integer.valueOf(1).equals(header.is_online()));
        // Joins the non-empty parts in the order age, height, job. For example, age "25", an empty
        // height and job "teacher" give "25·teacher"; if all three are empty the builder stays
        // empty and tv_value is hidden.
        StringBuilder info = new StringBuilder();
        for (String part : new String[]{header.getAge(), header.getHeight(), header.getJob()}) {
            if (!TextUtils.isEmpty(part)) {
                // The dot goes before every part except the first one appended, so skipped parts
                // never leave a leading or doubled dot.
                info.append(info.length() > 0 ? "·" : "").append(part);
            }
        }
        holder.setText(R.id.tv_value, info).setVisible(R.id.tv_value, info.length() > 0);
    }
}
