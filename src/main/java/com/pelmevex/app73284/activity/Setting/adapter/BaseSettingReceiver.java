/*
 * Finishes an account switch once fresh base settings arrive. On success it marks the adapter as
 * logged out, selects the tapped row and rebinds the rows; on failure it asks the user to restart.
 * Every path, including an exception, closes the progress dialog that ChooseAccountClickListener
 * showed.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import android.widget.Toast;

import com.cyrofen.base.util.basesetting.BaseSettingObserver;

public class BaseSettingReceiver implements BaseSettingObserver {

    public final AccountSwitchCallback callback;

    public BaseSettingReceiver(AccountSwitchCallback accountSwitchCallback) {
        callback = accountSwitchCallback;
    }

    @Override
    public void onBaseSettingReceived(boolean result) {
        try {
            if (result) {
                AccountManagerAdapter.setLoggedOut(callback.clickListener.adapter, true);
                Toast.makeText(AccountManagerAdapter.getContext(callback.clickListener.adapter), "已切换", Toast.LENGTH_SHORT).show();
                // The listener's position is already a row index, so it is stored directly as
                // selectedPosition; tapping the second account stores 2.
                AccountManagerAdapter.setSelectedPosition(callback.clickListener.adapter, callback.clickListener.position);
                callback.clickListener.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(AccountManagerAdapter.getContext(callback.clickListener.adapter), "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
            }
            AccountManagerAdapter.getProgressDialog(callback.clickListener.adapter).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AccountManagerAdapter.getContext(callback.clickListener.adapter), "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
            AccountManagerAdapter.getProgressDialog(callback.clickListener.adapter).dismiss();
        }
    }
}
