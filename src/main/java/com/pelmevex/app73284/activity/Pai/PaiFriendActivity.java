package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.fragment.pai.PaiFriendFragment;

/**
 * Pai friends (typed target 17, the "encounter" / "friend" links); opened without extras. Its page is the
 * make-friends tab's (PaiFriendFragment).
 */
public class PaiFriendActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_coupon);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_pai_friend));
        loadRootFragment(R.id.fl_container, new PaiFriendFragment());
    }
}
