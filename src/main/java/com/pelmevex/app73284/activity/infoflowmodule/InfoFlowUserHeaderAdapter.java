/*
 * Renders the info flow's single header row with the user's avatar, name, signature and level tags
 * from an InfoFlowUserHeaderEntity. bindData checks the login state in UserDataManager: a
 * logged-in user sees the entity's avatar with badge layers and the level row, while a guest sees
 * a default avatar, fallback prompt texts and no level row. Tapping the row sends a guest to
 * LoginActivity and a logged-in user to the entity's direct target. setEntity and updateSignature
 * change the data and refresh the whole adapter.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app73284.wedgit.LayerIconsAvatar;
import com.pelmevex.app73284.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.module.util.DirectJumpUtils;
import com.wangjing.dbhelper.UserDataManager;

/**
 * 信息流板块
 * 用户头像区域
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.InfoFlowUserHeaderViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public LayoutHelper moreHelper;
    public InfoFlowUserHeaderEntity entity;

    /**
     * Set to 1 in the constructor and not changed by this class, so the header is one row.
     */
    public int itemCount;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        moreHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return moreHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, 4 * 33 = 132, which maps to the one layout
        // inflated in onCreateViewHolder.
        return 4 * 33;
    }

    @NonNull
    @Override
    public InfoFlowUserHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_info_header, parent, false);
        return new InfoFlowUserHeaderViewHolder(view);
    }

    @Override
    public void bindData(@NonNull InfoFlowUserHeaderViewHolder holder, int position, int type) {
        if (UserDataManager.getInstance().isLogin()) {
            holder.avatar.setLayerVisible(true);
            holder.avatar.loadAvatar(entity.getAvatar(), entity.getBadges());
            holder.nameText.setText(entity.getUsername());
            // An empty or null signature falls back to the empty-signature tip, so a reused holder
            // never keeps text from an earlier bind.
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signText.setText(entity.getSignature());
            } else {
                holder.signText.setText(context.getString(R.string.empty_signature_tip));
            }
            holder.levelLayout.setTags(entity.getTags());
            holder.levelLayout.setVisibility(View.VISIBLE);
        } else {
            try {
                String defaultAvatar = "res://" + context.getString(R.string.package_name) + "/2131559069";
                Uri avatarUri = Uri.parse(defaultAvatar);
                holder.avatar.setUserAvatar(avatarUri);
                holder.avatar.setLayerVisible(false);
                holder.avatar.clearLayers();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A guest still sees the entity's username if one is present; only a blank name shows
            // the click-to-login prompt.
            if (!TextUtils.isEmpty(entity.getUsername())) {
                holder.nameText.setText(entity.getUsername());
            } else {
                holder.nameText.setText(context.getResources().getString(R.string.click_for_login));
            }
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signText.setText(entity.getSignature());
            } else {
                holder.signText.setText(context.getResources().getString(R.string.login_for_more_operation));
            }
            holder.levelLayout.setVisibility(View.GONE);
        }
        // A logged-in user with no direct target gets a disabled row, so the click listener below
        // does not fire. Guests keep an enabled row so they can reach the login screen.
        if (UserDataManager.getInstance().isLogin() && TextUtils.isEmpty(entity.getDirect())) {
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setEnabled(true);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read again at click time, so a login made after binding takes
                // effect without a rebind.
                if (!UserDataManager.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    DirectJumpUtils.jumpToDirect(context, entity.getDirect(), 0);
                }
            }
        });
    }

    @Override
    public InfoFlowUserHeaderEntity getData() {
        return entity;
    }

    public void setEntity(InfoFlowUserHeaderEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    public void updateSignature(String sign) {
        // Changes the current entity in place, so the constructor or setEntity must have supplied
        // a non-null entity first.
        entity.setSignature(sign);
        notifyDataSetChanged();
    }

    public static class InfoFlowUserHeaderViewHolder extends RecyclerView.ViewHolder {

        public LayerIconsAvatar avatar;
        public TextView nameText;
        public TextView signText;
        public ConstraintLayout rootLayout;
        public UserLevelLayout levelLayout;

        public InfoFlowUserHeaderViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ca_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            levelLayout = itemView.findViewById(R.id.user_level);
            signText = itemView.findViewById(R.id.tv_sign);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }
}
