/*
 * Shows a full-screen dialog that previews a screenshot file and offers a horizontal row of share
 * targets for it. A caller uses showDialog to store the activity, image path and share entity
 * before the fragment is shown. setupViews later reads those fields to bind the layout, build the
 * adapter and load the preview. prepareShareData then points the share entity at the local image
 * and hands it, with a downsampled bitmap, to the adapter. Messages the adapter posts to the
 * main-thread handler either run saveImage or dismiss the dialog.
 */
package com.pelmevex.app73284.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.databinding.FragmentDialogCropShareBinding;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.base.dialog.BaseDialogFragment;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.share.ShareDialogAdapter;
import com.wangjing.utilslibrary.StringUtils;

import image.BitmapUtil;

import image.ImageLoader;

import listener.OnNoDoubleClickListener;

/**
 * 截屏分享弹框
 */
public class CropScreenShareDialog extends BaseDialogFragment {
    /**
     * Local file path of the screenshot, read by setupViews and prepareShareData, so it must be
     * set through showDialog before the view is built.
     */
    public String imagePath;
    public BaseActivity activity;
    /**
     * Share payload from the caller; prepareShareData overwrites its image URL, share type and
     * red-packet status, so the caller's object is changed in place.
     */
    public ShareEntity shareEntity;
    public ShareDialogAdapter shareAdapter;
    public int backgroundColor = 0xbc2122;
    public boolean needRefresh;
    public FragmentDialogCropShareBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews() {
        // The binding wraps the already inflated rootView instead of inflating again, so the
        // layout from getLayoutId and this binding class must match.
        binding = FragmentDialogCropShareBinding.bind(rootView);
        binding.closeView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });
        // A tap on the blank area closes the dialog the same way as the close button.
        binding.blankView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.shareRecyclerView.setLayoutManager(manager);
        // The handler runs on the main looper, so save and dismiss requests from the adapter run
        // on the UI thread; returning false lets the Handler's own handleMessage run after the
        // callback.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // 16: save the image, anything else closes the dialog
                if (msg.what == 16) {
                    saveImage();
                } else {
                    dismiss();
                }
                return false;
            }
        }));
        binding.shareRecyclerView.setAdapter(shareAdapter);
        ImageLoader.INSTANCE.displayImage(binding.screenshotImage, imagePath);
        prepareShareData();
    }

    @Override
    public void setDialogWindow(Dialog dialog) {
        // Stretches the dialog window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void closeDialog() {
        dismiss();
    }

    public final void saveImage() {
        // Saving only runs when the entity has an image URL, which after prepareShareData is the
        // local screenshot path; errors are ignored and only success shows a toast.
        if (!StringUtils.isEmpty(shareEntity.getImageUrl())) {
            SaveImageUtils.saveImageByUrl(shareEntity.getImageUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onError(String msg) {

                }

                @Override
                public void onSuccess(String path) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Creates the dialog with the PosterDialogTheme style.
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    public void showDialog(BaseActivity activity, String imagePath, ShareEntity shareEntity) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.shareEntity = shareEntity;
        // Adds the fragment under the tag "post"; its views are built after this, so the three
        // fields are already set when setupViews reads them.
        show(activity.getSupportFragmentManager(), "post");
    }

    public void prepareShareData() {
        // Decodes a sampled copy of the screenshot for the requested 1024 by 1024 size, which
        // keeps the bitmap given to the adapter small.
        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imagePath, 1024, 1024);
        shareEntity.setImageUrl(imagePath);
        // The entity is marked as share type 2 with red-packet status 0 before it reaches the
        // adapter.
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.setShareData(shareEntity, bitmap, true, false, true);
        shareAdapter.refreshItems();
        shareAdapter.setShowSaveItem(true);
    }
}
