package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * Video playback; reached only through the router's class map, without extras (no video codec here).
 */
public class VideoPlayActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_video_play));
    }
}
