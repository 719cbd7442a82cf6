package com.pelmevex.app73284.activity.login;

import android.os.Bundle;
import android.widget.ImageView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import image.ImageLoader;

/**
 * Last registration step: shows the new account's avatar ("THIRD_AVATER" for a third-party account, else the one of
 * "regist_key_gender") and enters the app. Picking a new picture needs the upload service, which this build lacks.
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        setIsShowLoadingView(false);
        ImageView avatar = findViewById(R.id.iv_avatar);
        String url = getIntent().getStringExtra("THIRD_AVATER");
        if (url != null && !url.isEmpty()) {
            ImageLoader.loadImage(avatar, url);
        } else {
            avatar.setImageResource(getIntent().getIntExtra("regist_key_gender", 0) == 1
                    ? R.mipmap.icon_new_regist_male_selected : R.mipmap.icon_new_regist_female_selected);
        }
        findViewById(R.id.btn_finish).setOnClickListener(v -> finishAndGoToMain());
    }
}
