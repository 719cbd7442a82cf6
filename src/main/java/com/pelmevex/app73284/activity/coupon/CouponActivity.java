package com.pelmevex.app73284.activity.coupon;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.coupon.AllCouponFragment;

/**
 * The user's coupons (the "mycoupon" link, logged in): hosts AllCouponFragment (usable coupons, type
 * 0) with its sort menu, management and the way to the history.
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_coupon);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_coupon));
        AllCouponFragment fragment = new AllCouponFragment();
        Bundle args = new Bundle();
        args.putInt("type", 0);
        fragment.setArguments(args);
        loadRootFragment(R.id.fl_container, fragment);
    }
}
