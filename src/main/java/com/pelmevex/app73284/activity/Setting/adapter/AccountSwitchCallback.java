/*
 * Receives the result of LogoutHelper.switchAccount for one tapped account row and drives the
 * adapter's shared progress dialog. A successful switch clears the cached base settings and the
 * system cookie, then requests fresh base settings. BaseSettingReceiver handles that answer, and
 * the dialog stays up until then.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.pelmevex.app73284.util.LogoutHelper;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.StringUtils;

public class AccountSwitchCallback implements LogoutHelper.SwitchCallback {

    public final ChooseAccountClickListener clickListener;

    public AccountSwitchCallback(ChooseAccountClickListener chooseAccountClickListener) {
        this.clickListener = chooseAccountClickListener;
    }

    @Override
    public void onFinish() {
        AccountManagerAdapter.getProgressDialog(clickListener.adapter).dismiss();
    }

    @Override
    public void onFailure(final String message) {
        AccountManagerAdapter.getProgressDialog(clickListener.adapter).dismiss();
        // An empty failure message closes the dialog without showing a toast.
        if (!StringUtils.isEmpty(message)) {
            clickListener.holder.getConvertView().post(new FailureToastRunnable(this, message));
        }
    }

    @Override
    public void onSuccess() {
        BaseSettingUtils.getInstance().clear();
        SystemCookieUtil.removeCookie();
        BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingReceiver(this));
    }
}
