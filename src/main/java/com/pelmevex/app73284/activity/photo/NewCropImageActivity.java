package com.pelmevex.app73284.activity.photo;

import android.os.Bundle;
import android.widget.ImageView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;

import image.ImageLoader;

/**
 * Cropping the one picked image, opened by the picture editor when the selector asks for a crop.
 * No cropper here: the image is shown, and a tap ends the selection with the image as picked.
 */
public class NewCropImageActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_video);
        ImageView ivImage = findViewById(R.id.iv_cover);
        if (!PictureSelector.getInstance().selectedFiles.isEmpty()) {
            ImageLoader.INSTANCE.loadImage(ivImage, PictureSelector.getInstance().selectedFiles.get(0).getPath(), null);
        }
        ivImage.setOnClickListener(v -> {
            PictureSelector.getInstance().finishSelect();
            finish();
        });
    }
}
