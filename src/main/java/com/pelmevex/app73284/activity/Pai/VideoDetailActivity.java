package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * The short-video feed opened by a "smallvideos" link: extras "mode" (int), "first_target_type" (int),
 * "first_target_id" (String, or the int 0 when the link has none), "first_relate_id" (int), "mCursor" and
 * "SCENARIO" (String). No video codec here: the screen shows where the feed starts.
 */
public class VideoDetailActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_video_detail));
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Object targetId = extras.get("first_target_id");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_video_detail_format,
                extras.getInt("mode", 3), extras.getInt("first_target_type"), String.valueOf(targetId),
                extras.getInt("first_relate_id"), extras.getString("mCursor"), extras.getString("SCENARIO")));
    }
}
