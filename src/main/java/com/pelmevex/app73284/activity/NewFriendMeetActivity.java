/*
 * Shows a plain screen whose only content is a back toolbar titled with the new-friend-meet
 * string. The layout is set first so that findViewById can reach its toolbar.
 */
package com.pelmevex.app73284.activity;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * New friends to meet (typed target 18); opened without extras.
 */
public class NewFriendMeetActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_new_friend_meet));
    }
}
