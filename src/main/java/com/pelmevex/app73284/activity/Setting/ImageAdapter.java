/*
 * Shows each credential image path in a row: it loads the image with ImageLoader and attaches a
 * click listener that carries the path. It keeps the owning activity so the listener can reach
 * imagePaths, and exposes the adapter's context for launching the preview.
 */
package com.pelmevex.app73284.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.cyrofen.base.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import image.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {
    public final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity credentialsImageActivity, int item_image_for_renzhegn, List<String> imagePaths) {
        super(item_image_for_renzhegn, imagePaths);
        this.activity = credentialsImageActivity;
    }

    @Override
    public void convert(@NonNull BaseView helper, String imagePath) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        ImageLoader.INSTANCE.loadImage(imageView, imagePath);

        // A new listener is made on each bind, so a recycled row gets the path of the item it now
        // shows.
        imageView.setOnClickListener(new ImageClickListener(this, imagePath));
    }

    /**
     * Gives ImageClickListener access to the inherited mContext.
     */
    public Context getContext() {
        return mContext;
    }
}
