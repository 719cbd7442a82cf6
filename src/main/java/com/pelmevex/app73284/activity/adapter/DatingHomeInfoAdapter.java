/*
 * Builds a single plain TextView row for a vlayout module list: optional lines from the header
 * entity, then a tip string when the viewer's login_vip is null or 0. The ext entity decides the
 * lock and is also what getData returns, while the header may be null and is only read.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app73284.entity.home.ExtItemEntity;

/**
 * Dating home profile details (module 0, from ext): education and last login. Without membership
 * (login_vip 0) the rest is locked: tapping asks for "unlock_img" (the screen's VIP prompt).
 */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, BaseView> {
    private final Context context;
    private final ExtItemEntity ext;
    private final DatingHomeHeaderEntity header;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity ext, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.ext = ext;
        this.header = header;
    }

    @Override
    public ExtItemEntity getData() {
        return ext;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Padding is in raw pixels, not dp, so the spacing changes with screen density.
        view.setPadding(40, 30, 40, 30);
        return new BaseView(view);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        // Each line is added only when its header value is non-empty, so a null header with a
        // member viewer yields empty text.
        StringBuilder text = new StringBuilder();
        if (header != null && !TextUtils.isEmpty(header.getEducation())) {
            text.append("学历：").append(header.getEducation()).append('\n');
        }
        if (header != null && !TextUtils.isEmpty(header.getLast_login())) {
            // The last-login value runs straight into the online string on the same line, with no
            // separator.
            text.append(header.getLast_login()).append(context.getString(R.string.online)).append('\n');
        }
        // A null login_vip counts as not a member, the same as 0; any non-zero value unlocks the
        // row.
        boolean vip = ext.getLogin_vip() != null && ext.getLogin_vip() != 0;
        text.append(vip ? "" : context.getString(R.string.view_info_tips));
        ((TextView) holder.itemView).setText(text);
        // Cleared for members so that a recycled holder does not keep a locked row's listener.
        holder.itemView.setOnClickListener(vip ? null : v -> MyApplication.getBus().post("unlock_img"));
    }
}
