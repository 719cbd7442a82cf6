/*
 * Lists the stored login accounts and lets the user swipe a row to remove it or, for the selected
 * account, log out. Accounts come from LogoutHelper, with the current user added if missing, and
 * feed an AccountManagerAdapter shown in a swipe-menu list. Bus events registered in init and
 * dropped in onDestroy keep the rows current. Logging out, or leaving after the adapter reports a
 * logout, restarts the main tab screen.
 */
package com.pelmevex.app73284.activity.Setting;

import task.TaskManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.pelmevex.app73284.util.LogoutHelper;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import swipe.Closeable;
import swipe.SwipeMenu;
import swipe.SwipeMenuCreator;
import swipe.SwipeMenuItem;
import swipe.SwipeMenuItemClickListener;

import event.AccountListEvent;

import user.UserManager;

import dialog.LoadingDialogUtil;

import db.ViewHistoryManager;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public AccountManagerAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Only rows of view type 1 get a swipe menu: a single red delete item, 70dp wide and full row
     * height; other view types get no menu.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            if (viewType == 1) {
                int width = DensityUtil.dp2px(mContext, 70.0F);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(new ColorDrawable(Color.rgb(249, 63, 37))).setText("删除").setTextColor(Color.WHITE).setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registering here and unregistering in onDestroy keeps the activity from receiving events
        // after it is gone.
        MyApplication.getBus().register(this);
        // Must come before initView, which hands the adapter and layout manager created here to
        // the list.
        loadAccounts();
        initView();
    }

    @Override
    public void onBackPressed() {
        // The restart runs only when the adapter reports a logout; either way the screen closes.
        if(adapter!=null){
            if(adapter.isLoggedOut()){
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart",true);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Reloads the whole account list from storage so changed user details show up.
     */
    public void onEvent(UpdateUserInfoEvent headEntity) {
        List<UserLoginEntity> accounts = LogoutHelper.getAccounts();
        adapter.setAccounts(accounts);
    }

    public void onEventMainThread(LoginEvent loginEvent){
        int uid = loginEvent.getUid();
        // Refreshes the account row for the uid that just logged in and reloads the task state.
        adapter.refreshAccount(uid);
        TaskManager.getInstance().refresh();
    }

    public void onEventMainThread(AccountListEvent swipeEvent) {
        int position = swipeEvent.getPosition();
        adapter.notifyItemChanged(position);
    }


    public void backClick(View view) {
        onBackPressed();
    }


    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // The delete item is the only menu item, so menuPosition 0 is the only case handled.
        closeable.closeMenu(); // 关闭菜单
        if (menuPosition == 0) {
            // The account list index is one less than the adapter position: a tap on row 3 acts on
            // account 2.
            final int position = adapterPosition-1;
            // The selected row is logged out through the server; any other row is just removed
            // from the stored history and from the list.
            if(adapter.getSelectedIndex()== adapterPosition){
                logoutAccount(position);
            }else{
                ViewHistoryManager.getInstance().delete((UserLoginEntity) adapter.getAccounts().get(position));
                adapter.getAccounts().remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ensures the current user appears in the list: if no stored account matches the current uid
     * and a login entity exists, it is added and the list is read again.
     */
    private void loadAccounts() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> accounts = LogoutHelper.getAccounts();
        if (LogoutHelper.getAccount(UserManager.getInstance().getUid()) == null) {
            if (UserManager.getInstance().getUserLoginEntity() != null) {
               LogoutHelper.addAccount(UserManager.getInstance().getUserLoginEntity());
            }
            accounts = LogoutHelper.getAccounts();
        }
        adapter.setAccounts(accounts);
    }

    private void initView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        // Created once here and reused by every logout attempt.
        progressDialog = LoadingDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    public final void logoutAccount(int position) {
        LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                // After a successful logout, local settings, web cookies and the stored account
                // record are cleared before the main tab screen restarts.
                BaseSettingUtils.getInstance().clear();
                SystemCookieUtil.removeCookie();
                ViewHistoryManager.getInstance().delete((UserLoginEntity) adapter.getAccounts().get(position));
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                // The dialog is dismissed before starting the next activity so it is not left
                // attached to this screen.
                progressDialog.dismiss();
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                // A failed logout leaves the account and the list unchanged.
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
