package com.pelmevex.app73284.activity.login;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.wangjing.dbhelper.UserDataManager;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.ToastCallback;
import image.ImageLoader;
import network.RetrofitManager;
import upload.FileUploadTask;
import user.UserManager;

/**
 * Last registration step: shows the new account's avatar ("THIRD_AVATER" for a third-party account, else the one of
 * "regist_key_gender") and enters the app. A tap on the avatar picks one picture in the album, uploads it
 * (upload/file) and makes its URL the account's avatar (user/update); a failed upload keeps the shown one.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    private ImageView avatar;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        setIsShowLoadingView(false);
        avatar = findViewById(R.id.iv_avatar);
        String url = getIntent().getStringExtra("THIRD_AVATER");
        if (url != null && !url.isEmpty()) {
            ImageLoader.loadImage(avatar, url);
        } else {
            avatar.setImageResource(getIntent().getIntExtra("regist_key_gender", 0) == 1
                    ? R.mipmap.icon_new_regist_male_selected : R.mipmap.icon_new_regist_female_selected);
        }
        avatar.setOnClickListener(v -> PictureSelector.create().setMaxSelectNum(1).start(files -> upload(files.get(0))));
        findViewById(R.id.btn_finish).setOnClickListener(v -> finishAndGoToMain());
    }

    private void upload(FileEntity file) {
        new Thread(() -> {
            try {
                new FileUploadTask(file).upload();
                runOnUiThread(() -> saveAvatar(file.getUrl()));
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "头像上传失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private void saveAvatar(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", url);
        RetrofitManager.getInstance().create(LoginApi.class).updateUser(params).enqueue(new ToastCallback<BaseEntity<NewUserInfoEntity>>(this) {
            @Override
            public void onSuc(BaseEntity<NewUserInfoEntity> entity) {
                UserManager.getInstance().getUserDataEntity().setAvatar(url);
                UserDataManager.getInstance().update();
                LogoutHelper.refreshAfterBind(); // the saved account (账号管理) takes the new avatar too
                ImageLoader.loadImage(avatar, url);
            }
        });
    }
}
