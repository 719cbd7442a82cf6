package com.pelmevex.app73284.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;

import bitmap.BitmapSaver;
import files.ForumFileUtils;
import config.AppConfig;

/**
 * Shows a group's QR card built from intent extras. Save and share both render the card layout
 * itself to a JPEG rather than copying the downloaded QR image.
 */
public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    /**
     * Not bound by ButterKnife. This and sdvQrcode are looked up in initView, so both stay null
     * until init has run.
     */
    public RelativeLayout rlQrCode;
    public ImageView sdvQrcode;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrcodeUrl;
    /**
     * Set only once Glide delivers the QR image. Save and share refuse to render before then, so a
     * capture never shows the grey placeholder.
     */
    public boolean qrReady = false;

    @Override
    public void setAppTheme() {
    }

    private void initView() {
        sdvQrcode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);
        // A missing avatar extra skips loading and leaves ivGroup as the layout defines it.
        if (groupAvatar != null) {
            AvatarLoader.INSTANCE.loadAvatar(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrcodeUrl != null) {
            Glide.with(sdvQrcode)
                    .load(Uri.parse(qrcodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide still apply the error colour. qrReady
                            // stays false, so save and share keep showing the loading message.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrReady = true;
                            // Returning false lets Glide go on to set the drawable into sdvQrcode.
                            return false;
                        }
                    })
                    .into(sdvQrcode);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        // Must follow setContentView because the binding looks views up in the window's decor
        // view.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Any extra that is absent comes back null.
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrcodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    public void back(View v) {
        finish();
    }

    /**
     * back() and onBackPressed both end here, so those exits clear the temp share directory.
     */
    @Override
    public void finish() {
        // Remove the temporary images created for sharing
        ForumFileUtils.deleteFile(new File(AppConfig.TEMP_SHARE_DIR));
        super.finish();
    }

    /**
     * Empty until a save or share succeeds. Once it is set, sharing reuses that file instead of
     * rendering again, so a file saved with tv_save is shared straight from the save directory.
     */
    public String sharedPath = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrReady) {
                    // The millisecond suffix, as in QR_CODE<millis>.jpg, keeps repeated saves from
                    // overwriting each other.
                    String savePath = AppConfig.SAVE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    ForumFileUtils.createDirs(AppConfig.SAVE_IMAGE_DIR);
                    // The JPEG is written to savePath first, and SaveImageUtils then works from
                    // that path.
                    saveQrCode(savePath);
                    SaveImageUtils.saveImage(savePath, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(final String path) {
                            sharedPath = path;
                            Snackbar.make(rlQrCode, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AgreementNavigator.viewImage(mContext, path);
                                }
                            }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrReady) {
                    // The first share renders into the temp directory, which finish() deletes.
                    if (StringUtils.isEmpty(sharedPath)) {
                        ForumFileUtils.createDirs(AppConfig.TEMP_SHARE_DIR);
                        final String shareFilePath = AppConfig.TEMP_SHARE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(shareFilePath);
                        SaveImageUtils.saveImage(shareFilePath, new SaveImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onSuccess(String path) {
                                sharedPath = path;
                                Uri uri = Uri.fromFile(new File(path));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                Intent chooser = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(chooser);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });
                    } else {
                        Uri uri = Uri.fromFile(new File(sharedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        Intent chooser = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(chooser);
                    }
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }

                break;
        }
    }

    // Renders the QR code card to a JPEG, showing the greeting and hiding the buttons during capture
    public final String saveQrCode(String path) {
        // Visibility is swapped before the drawing cache is built, so the image shows the greeting
        // and no buttons. Both are restored after the write.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        rlQrCode.buildDrawingCache();
        // 100 is the highest JPEG quality.
        BitmapSaver.saveBitmap(rlQrCode.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the cached capture bitmap when the activity goes away.
        if (rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
