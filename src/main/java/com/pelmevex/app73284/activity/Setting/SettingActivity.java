/*
 * Wires each settings row to the screen at the same index in the parallel ROWS and SCREENS arrays.
 * A tap finds the row's index and either opens that screen or, for an account row while logged
 * out, goes to login.
 */
package com.pelmevex.app73284.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Setting.young.GuardianInfoActivity;
import com.pelmevex.app73284.activity.Setting.young.SetYoungModePasswordActivity;
import com.pelmevex.app73284.util.AgreementNavigator;

import user.UserManager;

/** The settings screen (the "<pinyin>://setting" link of the me page): one row per settings screen. */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Must keep the same order and length as SCREENS; index i of one pairs with index i of the
     * other.
     */
    private static final int[] ROWS = {R.id.tv_account_security, R.id.tv_manager_account, R.id.tv_chat_setting, R.id.tv_account_logout,
            R.id.tv_dark_theme, R.id.tv_young_mode, R.id.tv_guardian, R.id.tv_explain};
    private static final Class<?>[] SCREENS = {SettingAccountActivity.class, ManagerAccountActivity.class, ChatSettingActivity.class,
            AccountLogoutActivity.class, DarkThemeActivity.class, SetYoungModePasswordActivity.class, GuardianInfoActivity.class, ExplainActivity.class};
    /** The first rows are about the logged-in account. */
    private static final int NEED_LOGIN = 4;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        setSlideBack();
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        for (int id : ROWS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Scans every row instead of stopping at the match; with distinct ids only one index
        // matches.
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] != v.getId()) {
                continue;
            }
            if (i < NEED_LOGIN && !UserManager.getInstance().isLogin()) {
                AgreementNavigator.navToLogin(this);
            } else {
                startActivity(new Intent(this, SCREENS[i]));
            }
        }
    }
}
