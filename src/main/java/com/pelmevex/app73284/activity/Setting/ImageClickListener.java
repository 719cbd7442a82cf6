/*
 * Opens a full-screen preview of all credential images, starting at the tapped one. On each tap it
 * rebuilds a PhotoPreviewEntity list from the activity's imagePaths and finds the index of the
 * tapped path.
 */
package com.pelmevex.app73284.activity.Setting;

import android.view.View;

import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveChatActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import listener.OnNoDoubleClickListener;

public class ImageClickListener extends OnNoDoubleClickListener {

    private final ImageAdapter adapter;
    private final String imagePath;

    public ImageClickListener(ImageAdapter imageAdapter, String imagePath) {
        this.adapter = imageAdapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // indexOf returns the first match, so duplicate paths open at the earlier copy, and a path
        // missing from the list gives -1. For paths ["a","b","a"], tapping the third opens at
        // index 0.
        int position = this.adapter.activity.imagePaths.indexOf(imagePath);
        List<PhotoPreviewEntity> list = new ArrayList<>();
        for (int i = 0; i < this.adapter.activity.imagePaths.size(); i++) {
            PhotoPreviewEntity entity = new PhotoPreviewEntity();
            entity.src = this.adapter.activity.imagePaths.get(i);
            list.add(entity);
        }
        // An empty path list opens nothing.
        if (list.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(this.adapter.getContext(), list, position, true);
        }
    }
}
