/*
 * Shows the signed-in user's name, avatar and follow count, or a login prompt when signed out,
 * with taps leading to login, fans or collections. init finds the views and sets the click
 * handlers. showUser fills the views, first from bindModule and again on each resume once the
 * views exist, so a login made elsewhere shows on return. The follow count comes from an
 * asynchronous user-center request and appears only after it succeeds.
 */
package com.pelmevex.app73284.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.MyCollectionActivity;
import com.pelmevex.app73284.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app73284.base.BaseHomeFragment;

import app.api.UserCenterApi;
import callback.HttpCallback;
import image.ImageLoader;
import network.RetrofitManager;
import retrofit2.Call;
import user.UserManager;

/**
 * The "me" page: the signed-in user (or a login entry), the follow count from user/center, and the
 * entries to my fans and my collections. The title bar comes from the module (BaseHomeFragment).
 */
public class MyFragment extends BaseHomeFragment {
    private TextView nameView, followView;
    private ImageView avatarView;

    public static MyFragment newInstance(boolean inActivity, String pageTitle) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putBoolean("in_activity", inActivity);
        args.putString("page_title", pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void init() {
        nameView = getContentView().findViewById(R.id.tv_name);
        followView = getContentView().findViewById(R.id.tv_follow);
        avatarView = getContentView().findViewById(R.id.iv_avatar);
        // Tapping the user row does something only when signed out: it opens login.
        getContentView().findViewById(R.id.ll_user).setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        // Login state is checked at tap time. Signed in, it opens the friends page with toFans set
        // to true; signed out, it opens login.
        getContentView().findViewById(R.id.tv_fans).setOnClickListener(v -> startActivity(UserManager.getInstance().isLogin()
                ? new Intent(mContext, MyFriendActivity.class).putExtra("toFans", true) : new Intent(mContext, LoginActivity.class)));
        // Collections open without any login check.
        getContentView().findViewById(R.id.tv_collect).setOnClickListener(v -> startActivity(new Intent(mContext, MyCollectionActivity.class)));
    }

    @Override
    public void bindModule(Module module) {
        // The module itself is not used; binding only refreshes the user area.
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // nameView is null before init, and showUser uses the views directly, so a resume before
        // init skips it.
        if (nameView != null) {
            showUser();
        }
    }

    private void showUser() {
        // When signed out, it hides the follow count, shows the default avatar and sends no
        // request.
        if (!UserManager.getInstance().isLogin()) {
            nameView.setText(R.string.profile_login_register);
            followView.setVisibility(View.GONE);
            avatarView.setImageResource(R.mipmap.icon_default_avatar);
            return;
        }
        nameView.setText(UserManager.getInstance().getUserName());
        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar());
        RetrofitManager.getInstance().create(UserCenterApi.class).getUserCenter().enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // isAdded guards getString, which needs an attached fragment if the reply arrives
                // after the fragment has left. Missing data or ext leaves the count as it was.
                if (entity.getData() != null && entity.getData().getExt() != null && isAdded()) {
                    followView.setText(getString(R.string.profile_follow_num, entity.getData().getExt().getFollow_num()));
                    followView.setVisibility(View.VISIBLE);
                }
            }

            // Failures and other return codes are ignored, so the follow count keeps whatever
            // state it had.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
            }
        });
    }
}
