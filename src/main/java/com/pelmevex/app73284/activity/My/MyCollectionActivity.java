/*
 * Shows the signed-in user's favourites. Two tabs share one container: all items in
 * MyCollectFragment and folders in CollectFolderFragment. A third button opens the new-folder
 * dialog. A guest is sent to LoginActivity, and this screen finishes without setting its layout,
 * so the bound views stay null and no listener is attached.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.fragment.CollectFolderFragment;
import com.pelmevex.app73284.activity.My.fragment.MyCollectFragment;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.dialog.collect.NewCollectorFolderDialog;

import user.UserManager;

/**
 * 我的收藏
 */


public class MyCollectionActivity extends BaseActivity {
    public static final String TAG = "MyCollectionActivity";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;


    @BindView(R.id.coll_title)
    TextView collTitle;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_folder)
    TextView tvFolder;
    @BindView(R.id.tv_new_collect)
    TextView tvNewCollect;

    public MyCollectFragment collectFragment;

    public CollectFolderFragment folderFragment;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {

        // The login check comes before setContentView, so a guest never inflates this layout.
        if (UserManager.getInstance().isLogin()) {
            initViews();
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }
    }

    private void initViews() {
        // The layout must be set before ButterKnife.bind below, because bind looks the annotated
        // views up in this activity's window.
        this.setContentView(R.layout.activity_personal_collection);
        collectFragment = new MyCollectFragment();
        // The all-items fragment is created once here, and the "all" tab reloads this same
        // instance.
        loadRootFragment(R.id.fragment_container, collectFragment);
        setSlideBack();
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(collTitle);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is shown only by text colour: the tapped tab turns #ff4b8dff and the
                // other turns #222222.
                tvFolder.setTextColor(Color.parseColor("#222222"));
                tvAll.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, collectFragment);
            }
        });
        tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder fragment is created on the first tap, and the same instance is reused
                // after that.
                if (folderFragment == null) {
                    folderFragment = new CollectFolderFragment();
                }
                tvAll.setTextColor(Color.parseColor("#222222"));
                tvFolder.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, folderFragment);
            }
        });
        tvNewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the activity's mContext through the static accessor, with
                // null as its second argument.
                new NewCollectorFolderDialog(getActivityContext(MyCollectionActivity.this),null).show();
            }
        });
    }

    /**
     * Static accessor that returns the given activity's mContext. The new-folder listener above
     * uses it.
     */
    public static Context getActivityContext(MyCollectionActivity activity) {
        return activity.mContext;
    }


    /**
     * Back calls finish() directly in place of the base class's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
