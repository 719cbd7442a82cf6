/*
 * Shows the photo from the "url" extra, scaled to fit on black, in an ImageView built in code
 * without a layout.
 */
package com.pelmevex.app73284.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.cyrofen.base.base.BaseActivity;

import image.ImageLoader;

/** One dating album photo full screen (extra url); a tap closes it. */
public class DatingPhotoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The ImageView is the whole content view, so its click listener covers the full screen.
        ImageView photo = new ImageView(this);
        photo.setBackgroundColor(Color.BLACK);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setOnClickListener(v -> finish());
        setContentView(photo);
        ImageLoader.INSTANCE.loadImage(photo, getIntent().getStringExtra("url"), null);
    }
}
