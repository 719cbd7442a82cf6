/*
 * Backs a swipe-menu RecyclerView that lists saved login accounts below a fixed "add account" row
 * at position 0, so account i appears at row i + 1. Tapping the add row logs the current user out
 * through LogoutHelper and opens LoginActivity, or opens LoginActivity directly when nobody is
 * logged in. Tapping an account row hands off to ChooseAccountClickListener. selectedPosition
 * holds a row index, not a list index, and marks the active account. The loggedOut flag records
 * that a logout or a switch happened, and one ProgressDialog is shared by logout and switching,
 * with its message set for each use.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import task.TaskManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.greendao.UserLoginEntityDao;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import db.ViewHistoryManager;
import user.UserManager;
import dialog.LoadingDialogUtil;

public class AccountManagerAdapter extends SwipeMenuAdapter {

    /**
     * 默认位选中
     */
    public int selectedPosition = 1;

    /**
     * Saved accounts in display order; the row for accounts[i] is i + 1.
     */
    public List<UserLoginEntity> accounts = new ArrayList<>();

    public Context context;

    /**
     * Single non-cancelable spinner shared by logout and account switching; logout() changes its
     * message and onBindViewHolder restores the switching text.
     */
    public ProgressDialog progressDialog;

    /**
     * 是否切换或退出过账号
     */
    public boolean loggedOut = false;

    /**
     * Also the row index of the add-account row, which getItemViewType compares positions against
     * directly.
     */
    public static final int TYPE_ADD_ACCOUNT = 0;

    public static final int TYPE_ACCOUNT = 1;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = LoadingDialogUtil.create(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在切换账号");
    }

    /**
     * Static accessors that let the listener and callback classes in this package read and change
     * this adapter's state.
     */
    public static ProgressDialog getProgressDialog(AccountManagerAdapter adapter) {
        return adapter.progressDialog;
    }

    public static Context getContext(AccountManagerAdapter adapter) {
        return adapter.context;
    }

    public static int getSelectedPosition(AccountManagerAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static void setLoggedOut(AccountManagerAdapter adapter, boolean loggedOut) {
        adapter.loggedOut = loggedOut;
    }

    public static void setSelectedPosition(AccountManagerAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
    }

    public static void startLogout(AccountManagerAdapter adapter, View view) {
        adapter.logout(view);
    }

    @Override
    public int getItemCount() {
        // One extra row for the add-account entry; with 3 saved accounts this returns 4, and rows
        // 1 to 3 show accounts 0 to 2.
        return 1 + accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is the add-account type; every later row is an account.
        if (position == TYPE_ADD_ACCOUNT) {
            return TYPE_ADD_ACCOUNT;
        } else {
            return TYPE_ACCOUNT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        switch (viewType) {
            case TYPE_ADD_ACCOUNT:
                // Both supported types wrap the inflated view in the same BaseViewHolder; the two
                // types differ only in the layout chosen in onCreateContentView.
                return new BaseViewHolder(realContentView);

            case TYPE_ACCOUNT:
                return new BaseViewHolder(realContentView);

            default:
                LogUtil.w("不支持的布局类型");
                return null;
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View inflate = null;
        switch (viewType) {
            case TYPE_ADD_ACCOUNT:
                inflate = LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
                break;

            case TYPE_ACCOUNT:
                inflate = LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
                break;

            default:
                LogUtil.w("不支持的布局类型");
                break;
        }
        return inflate;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (getItemViewType(position) == TYPE_ADD_ACCOUNT) {
            baseViewHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() { //添加账号
                @Override
                public void onClick(View v) {
                    // Ignores the tap while LogoutHelper reports an operation in progress, so a
                    // second logout or login screen is not started on top of a running one.
                    if (LogoutHelper.isProcessing(context)) {
                        return;
                    }
                    // A logged-in user is logged out first, and logout() opens LoginActivity
                    // itself once the logout succeeds.
                    if (UserManager.getInstance().isLogin()) {
                        logout(baseViewHolder.itemView);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("fill_account", false);
                        intent.putExtra("check_login", false);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_ACCOUNT) {
            // Shifts past the add-account row: row 1 reads accounts.get(0).
            final UserLoginEntity data = accounts.get(position - 1);
            AvatarLoader.INSTANCE.display((ImageView) baseViewHolder.getView(R.id.sdv_head), data.getAvatar());
            baseViewHolder.setText(R.id.tv_username, data.getUserName());
            // The check mark shows only while someone is logged in and this row is the selected
            // one; selectedPosition is compared as a row index.
            if (UserManager.getInstance().isLogin() && selectedPosition == position) {
                baseViewHolder.setVisible(R.id.imv_choose, true);
            } else {
                baseViewHolder.setGone(R.id.imv_choose, false);
            }

            // Restores the switching message, since logout() may have left the shared dialog
            // showing the logout text.
            progressDialog.setMessage("正在切换账号");
            // Each bind creates a new listener that captures this row's position, entity and
            // holder for the switch flow.
            baseViewHolder.setOnClickListener(R.id.rl_choose_account, new ChooseAccountClickListener(this, position, data, baseViewHolder));

            // The last row gets the long divider and every other account row the short one; with 3
            // accounts, row 3 is last.
            if (position == getItemCount() - 1) {
                baseViewHolder.setVisible(R.id.divider_long, true);
                baseViewHolder.setGone(R.id.divider_short, false);
            } else {
                baseViewHolder.setVisible(R.id.divider_short, true);
                baseViewHolder.setGone(R.id.divider_long, false);
            }
        }
    }

    /**
     * Removes the first account with the given uid and refreshes the list; an unknown uid changes
     * nothing.
     */
    public void removeAccount(int uid) {
        int removeIndex = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getUid() == uid) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            accounts.remove(removeIndex);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the row index of the selected account, which is one more than its index in accounts.
     */
    public int getSelectedIndex() {
        return selectedPosition;
    }

    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    /**
     * Shows the dialog with the logout text, reports the logout for the current uid, then lets
     * LogoutHelper run the logout and answer through the callback below.
     */
    public final void logout(final View view) {
        progressDialog.setMessage("正在退出当前账号");
        progressDialog.show();
        AdReportUtils.reportLogout(context, UserManager.getInstance().getUid());
        LogoutHelper.logoutAccount(new LogoutHelper.LogoutCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // On success the dialog closes, loggedOut records the change, rows are rebound,
                // pending tasks are cleared, LoginOutEvent is posted on the app bus and
                // LoginActivity opens.
                progressDialog.dismiss();
                loggedOut = true;
                notifyDataSetChanged();
                TaskManager.getInstance().clearTasks();
                MyApplication.getBus().post(new LoginOutEvent());
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("fill_account", false);
                intent.putExtra("check_login", false);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(final String message) {
                progressDialog.dismiss();
                // The toast is posted through the row's view so it runs on that view's UI thread;
                // a non-empty message is appended to the failure text.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "退出登录失败...";
                        if (!TextUtils.isEmpty(message)) {
                            msg = "退出登录失败," + message;
                        }
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public void setAccounts(List<UserLoginEntity> accounts) {
        // Keeps the given list object itself, so removeAccount and refreshAccount later change the
        // caller's list too.
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public void refreshAccount(int uid) {
        // Loads the stored entity for uid; if none is stored, the list is left unchanged.
        UserLoginEntity userLoginEntity = (UserLoginEntity) ViewHistoryManager.getInstance().getUserLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
        if (userLoginEntity != null) {
            int index = -1;
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getUid() == uid) {
                    index = i;
                    break;
                }
            }
            // A known account is replaced in place and selected, so a uid at index 2 gives
            // selectedPosition 3; an unknown account is inserted first and selected as row 1.
            if (index >= 0) {
                accounts.set(index, userLoginEntity);
                selectedPosition = index + 1;
                notifyDataSetChanged();
            } else {
                accounts.add(0, userLoginEntity);
                selectedPosition = 1;
                notifyDataSetChanged();
            }
        }
    }
}
