package com.pelmevex.app73284.activity.My.myFriends;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;

/**
 * My follows, or my fans with "toFans" true (MyFansFragment, user/fans-list). No service lists the
 * follows, so that list is empty.
 */
public class MyFriendActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        boolean toFans = getIntent().getBooleanExtra("toFans", false);
        if (toFans) {
            setContentView(R.layout.activity_coupon);
            setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsa_my_fans));
            loadRootFragment(R.id.fl_container, new MyFansFragment());
            return;
        }
        showList(getString(toFans ? R.string.targetsa_my_fans : R.string.targetsa_my_follow));
        setRows(new ArrayList<>(), getString(R.string.targetsa_empty_friend));
    }
}
