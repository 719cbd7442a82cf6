package com.pelmevex.app73284.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

import image.ImageLoader;

/**
 * A video shown full screen, with the String extras "video_path" and "cover_url". No video codec
 * here: the screen shows the cover and the video's address.
 */
public class VideoFullScreenActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_video);
        ImageLoader.INSTANCE.loadImage((ImageView) findViewById(R.id.iv_cover), getIntent().getStringExtra("cover_url"), null);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("video_path"));
        findViewById(R.id.iv_cover).setOnClickListener(v -> finish());
    }
}
