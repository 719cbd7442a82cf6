/*
 * Handles a tap on one account row, holding the adapter, the row's position, its account entity
 * and its holder. It passes itself into AccountSwitchCallback so the later steps can reach that
 * state.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import android.view.View;

import com.pelmevex.app73284.util.LogoutHelper;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;

public class ChooseAccountClickListener implements View.OnClickListener {

    public final AccountManagerAdapter adapter;
    public final int position;
    public final UserLoginEntity entity;
    public final BaseViewHolder holder;

    public ChooseAccountClickListener(AccountManagerAdapter adapter, int position, UserLoginEntity data, BaseViewHolder holder1) {
        this.adapter = adapter;
        this.position = position;
        this.entity = data;
        this.holder = holder1;
    }

    @Override
    public void onClick(View v) {
        if (AccountManagerAdapter.getSelectedPosition(adapter) != position) { // 点击自己的时候自己不切换
            // Shows the shared dialog before switching; AccountSwitchCallback or
            // BaseSettingReceiver closes it.
            AccountManagerAdapter.getProgressDialog(adapter).show();
            LogoutHelper.switchAccount(AccountManagerAdapter.getContext(adapter), entity, new AccountSwitchCallback(this));
        }
    }
}
