package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.fragment.pai.NewDetailVideoFragment;

/**
 * The short-video feed opened by a "smallvideos" link: extras "mode" (int), "first_target_type" (int),
 * "first_target_id" (String, or the int 0 when the link has none), "first_relate_id" (int), "mCursor" and
 * "SCENARIO" (String), handed to the feed (NewDetailVideoFragment).
 */
public class VideoDetailActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(android.R.id.content, NewDetailVideoFragment.newInstance(getIntent().getExtras()));
        }
    }
}
