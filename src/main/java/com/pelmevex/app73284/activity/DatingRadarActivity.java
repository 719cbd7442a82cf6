package com.pelmevex.app73284.activity;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.fragment.pai.PaiNearListFragment;
import com.pelmevex.app73284.util.AgreementNavigator;

import user.UserManager;

/**
 * Meet radar (the "meetradar" link); opened without extras. The dating users around the device, nearest first
 * (the people list of PaiNearListFragment).
 */
public class DatingRadarActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // the people around are a signed-in user's: without a login, the login page instead, as on the nearby page
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(this);
            finish();
            return;
        }
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_coupon);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_dating_radar));
        loadRootFragment(R.id.fl_container, PaiNearListFragment.newInstance(0));
    }
}
