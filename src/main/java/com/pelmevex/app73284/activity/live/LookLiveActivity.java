package com.pelmevex.app73284.activity.live;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * Watching a live room (the "live" link): String extras "roomId" and "liveId" ("-1" when the link has
 * none), and "isFromLiveList". The live-streaming SDK can't be had: the screen shows the room only.
 */
public class LookLiveActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_look_live));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_live_format,
                getIntent().getStringExtra("roomId"), getIntent().getStringExtra("liveId")));
    }
}
