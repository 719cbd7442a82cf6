/*
 * Lets the user crop an image and write the result to a JPEG file. On creation it asks for the
 * three media-read permissions, either directly or after an explaining dialog. Once they are
 * granted, it decodes the image named by the intent's "path" extra into the shared bitmap field
 * and hands it to the clip layout. Pressing OK clips the layout back into that same field, saves
 * it to a target chosen from the "isZxing" and "isPhoto" extras, and finishes; the close view
 * finishes without saving. A denial with isAlways set leads to a dialog that opens the system
 * permission settings.
 */
package com.pelmevex.app73284.activity.My;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.view.ClipImageLayout;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.PermissionUtil;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;

import config.AppConfig;

import files.ForumFileUtils;

import image.BitmapSaver;
import image.BitmapUtil;

import permission.PermissionCallback;
import permission.PermissionHelper;

import java.io.File;
import java.util.List;

import media.MediaScanUtil;

import dialog.LoadingDialogUtil;

import tracker.Tracker;

public class CropImageActivity extends BaseActivity {

    /**
     * Bound in init through the generated binding; it shows the decoded source image and produces
     * the cropped bitmap in cropAndSave.
     */
    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    /**
     * Holds the decoded source image first and the clipped result later; cropAndSave overwrites
     * it, so after a crop the source bitmap is no longer referenced here.
     */
    public Bitmap bitmap;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    /**
     * Shared handler for the OK and close views; the generated binding routes both here, so the
     * switch on the view id picks the action.
     */
    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                cropAndSave();
                // Finish runs right after cropAndSave returns, whether or not the save worked;
                // only a successful save has called setResult(RESULT_OK), so a null clip or a
                // failed save hands the caller the default cancelled result.
                finish();
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grant callbacks started here write into mClipImageLayout, so that view must already
        // be bound by the time they run.
        checkStoragePermission();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only drops the reference; the bitmap is not recycled here.
        if (bitmap != null)
            bitmap = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs entirely within one call on the calling thread: the spinner is shown, the layout
     * clipped, the file written and the spinner dismissed before it returns.
     */
    public final void cropAndSave() {
        final ProgressDialog loadingDialog = LoadingDialogUtil.create(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("正在裁剪照片...");
        loadingDialog.show();

        bitmap = mClipImageLayout.clip();
        // A null clip skips all file work, so no result is set and only the spinner is dismissed.
        if (bitmap != null) {
            try {
                File file;
                String dirPath = "";
                // isZxing is tested first, so when it is true the isPhoto extra is ignored; a
                // missing isPhoto is null, which the constant-first equals calls compare without
                // error, and it falls through to the default crop path.
                boolean isZxing = getIntent().getBooleanExtra("isZxing", false);
                String photo = getIntent().getStringExtra("isPhoto");
                if (isZxing) {
                    file = new File(AppConfig.ZXING_PATH);
                    dirPath = AppConfig.ZXING_PATH;
                } else if ("photo".equals(photo)) {
                    dirPath = AppConfig.PHOTO_PATH;
                    // Each photo crop gets a fresh name of the form PHOTO_PATH + app_name_pinyin +
                    // separator + current millis + ".jpg", kept in the static
                    // AppConfig.PHOTO_FILE_PATH field where it outlives this activity.
                    AppConfig.PHOTO_FILE_PATH = dirPath + ActivityUtil.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator + System.currentTimeMillis() + ".jpg";
                    file = new File(AppConfig.PHOTO_FILE_PATH);
                    // With a pinyin name of "abc", this creates the string PHOTO_PATH + "abc" +
                    // separator + "abc", while the file itself sits at PHOTO_PATH + "abc" +
                    // separator + millis + ".jpg".
                    ForumFileUtils.createDirs(
                            AppConfig.PHOTO_PATH
                                    + ActivityUtil.getContext().getResources().getString(R.string.app_name_pinyin)
                                    + File.separator
                                    + ActivityUtil.getContext().getResources().getString(R.string.app_name_pinyin));
                } else if ("livecover".equals(photo)) {
                    // The live-cover branch leaves dirPath empty and creates no directories up
                    // front; it relies on the mkdirs step below.
                    file = new File(AppConfig.LIVE_COVER_PATH);
                } else {
                    file = new File(AppConfig.CROP_PATH);
                    // getCanonicalPath can throw IOException, which lands in the outer catch and
                    // shows the failure toast.
                    dirPath = file.getCanonicalPath();

                    ForumFileUtils.createDirs(file.getParent() + File.separator
                            + ActivityUtil.getContext().getResources().getString(R.string.app_name_pinyin));
                }

                // Creates the missing parent directories, then clears whatever is left at the target path
                try {
                    if (!file.exists()) {
                        // mkdirs is called on the target path itself, so it makes the parents and
                        // also a directory named like the target file; the next check then deletes
                        // that empty directory, leaving the parents in place.
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    } else {
                        // Reached only when the path still does not exist after mkdirs; any
                        // failure in this block is swallowed and left for the save to report.
                        file.createNewFile();
                    }
                } catch (Exception e) {
                }

                // An exception from the save skips setResult and goes straight to the toast below.
                BitmapSaver.save(bitmap, file, 90, true);
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
                // The toast appends the exception message; a null message shows as the text
                // "null".
                Toast.makeText(this, "裁剪图片失败" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Reached after a success, a null clip and a caught exception alike, so the spinner does
        // not stay up in those cases.
        loadingDialog.dismiss();
    }

    /**
     * Takes one of two routes: when PermissionUtil.canRequestDirectly is true, the request goes
     * out at once; otherwise an explaining dialog comes first and the request is made only on
     * confirm. Both routes load the image on grant in the same way.
     */
    private void checkStoragePermission() {
        if (PermissionUtil.canRequestDirectly(this)) {
            PermissionHelper.with(this)
                    .permission(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(@NonNull List<String> failList, boolean isAlways) {
                            // In either case the activity stays open with no image loaded.
                            if (isAlways) {
                                showStorageSettings();
                            } else {
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(@NonNull List<String> failList, boolean isAlways) {
                            // The image is loaded only when isAlways is true; otherwise the grant
                            // callback shows the no-permission toast and the clip layout stays
                            // empty.
                            if (isAlways) {
                                // A missing "path" extra passes null to both the media scan and
                                // the decoder.
                                String path = getIntent().getStringExtra("path");
                                MediaScanUtil.scanFile(getActivityContext(CropImageActivity.this), path);
                                //加载图片状态
                                final ProgressDialog loadingDialog = LoadingDialogUtil.create(CropImageActivity.this);
                                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                loadingDialog.setMessage("正在加载图片");
                                loadingDialog.show();
                                // 设置加载图片
                                bitmap = BitmapUtil.decodeSampledBitmap(path,
                                        DensityUtil.getScreenWidth(CropImageActivity.this), DensityUtil.getScreenHeight(CropImageActivity.this));
                                mClipImageLayout.setImageBitmap(bitmap);
                                loadingDialog.dismiss();
                            } else {
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            final StoragePermissionDialog permissionDialog = new StoragePermissionDialog(this, "保存图片/视频到本地相册");
            permissionDialog.show();
            // Cancel only dismisses, so no request is made and the clip layout stays empty.
            permissionDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                    // trackDialogShow is matched by trackDialogDismiss at the start of both
                    // callbacks below, so each request from this dialog closes its tracking event.
                    Tracker.INSTANCE.trackDialogShow("保存图片/视频到本地相册");
                    PermissionHelper.with(CropImageActivity.this)
                            .permission(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(@NonNull List<String> failList, boolean isAlways) {
                                    Tracker.INSTANCE.trackDialogDismiss();
                                    if (isAlways) {
                                        showStorageSettings();
                                    } else {
                                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onGranted(@NonNull List<String> failList, boolean isAlways) {
                                    Tracker.INSTANCE.trackDialogDismiss();
                                    if (isAlways) {
                                        String path = getIntent().getStringExtra("path");
                                        // Same loading sequence as the direct-request route,
                                        // except that the media scan gets its context through
                                        // getDialogContext.
                                        MediaScanUtil.scanFile(getDialogContext(CropImageActivity.this), path);
                                        //加载图片状态
                                        final ProgressDialog loadingDialog = LoadingDialogUtil.create(CropImageActivity.this);
                                        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        loadingDialog.setMessage("正在加载图片");
                                        loadingDialog.show();
                                        // 设置加载图片
                                        bitmap = BitmapUtil.decodeSampledBitmap(path,
                                                DensityUtil.getScreenWidth(CropImageActivity.this), DensityUtil.getScreenHeight(CropImageActivity.this));
                                        mClipImageLayout.setImageBitmap(bitmap);
                                        loadingDialog.dismiss();
                                    } else {
                                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            });
        }

    }

    /**
     * getActivityContext, getSettingsContext and getDialogContext all return the same inherited
     * mContext of the given activity; they differ only in which caller uses them.
     */
    public static Context getActivityContext(CropImageActivity cropImageActivity) {
        return cropImageActivity.mContext;
    }

    public final void showStorageSettingsDialog() {
        // setCancelable(false) keeps back and outside taps from closing it, so the user must pick
        // a button: the positive one opens the permission settings for the same three media
        // permissions, the negative one shows the no-permission toast.
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionHelper.openPermissionSettings(CropImageActivity.getSettingsContext(CropImageActivity.this), Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                })
                .create()
                .show();
    }

    public static Context getSettingsContext(CropImageActivity cropImageActivity) {
        return cropImageActivity.mContext;
    }

    public static Context getDialogContext(CropImageActivity cropImageActivity) {
        return cropImageActivity.mContext;
    }

    private void showStorageSettings() {
        // Single entry point used by both denial callbacks when isAlways is true.
        showStorageSettingsDialog();
    }

    /**
     * Creates only the last segment of filePath with mkdir, so it does nothing when the parent is
     * missing; any exception is ignored.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

}
