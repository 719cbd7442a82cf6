/*
 * Shows a toolbar screen that holds the paid video list fragment; naveToActivity starts it with no
 * extras.
 */
package com.pelmevex.app73284.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.video.HomeContentPayVideoListOutFragment;
import com.cyrofen.base.base.BaseActivity;

/**
 * Paid video list (the "videoList" link): hosts the video tab's page, HomeContentPayVideoListOutFragment.
 */
public class PayVideoListActivity extends BaseActivity {

    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_pay_video_list));
        // After a restore the fragment manager has already recreated the fragment in the
        // container, so adding it only on a fresh start avoids a second copy. commitNow attaches
        // it before init returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new HomeContentPayVideoListOutFragment()).commitNow();
        }
    }
}
