/*
 * Builds a two-item system list dialog each time show runs; the first item passes the URL to
 * SaveImageUtils and reports the result in a toast. The share fields are only stored and returned
 * through getters; show does not read them.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyrofen.base.util.SaveImageUtils;

/**
 * The menu shown on a long press on an image (in a post or the photo viewer): save the image to the
 * gallery. setShareData records which post the image belongs to.
 */
public class LoadingDialog {
    /**
     * Used both to build the AlertDialog and to show the result toasts.
     */
    private final Context context;
    private String tid;
    private String title;
    private int type;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void setShareData(String tid, String title, int type) {
        this.tid = tid;
        this.title = title;
        this.type = type;
    }

    public void showWithUrl(String imageUrl) {
        show(imageUrl);
    }

    public void show(final String imageUrl) {
        // A null context or URL returns without showing anything, so the user gets no feedback.
        if (context == null || imageUrl == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(new String[]{"保存图片", "取消"}, (dialog, which) -> {
                    // which is the index of the tapped item: 0 saves, 1 only closes.
                    if (which == 0) {
                        SaveImageUtils.saveImage(imageUrl, new SaveImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onSuccess(String path) {
                                Toast.makeText(context, "已保存到" + path, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String msg) {
                                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    // The dialog closes for either item right after the save is started; it does
                    // not wait for the save callback.
                    dialog.dismiss();
                }).show();
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }
}
