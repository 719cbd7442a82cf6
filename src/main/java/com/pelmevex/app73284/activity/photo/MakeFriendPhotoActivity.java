/*
 * Shows a dating profile's photos in a three-column grid built in code rather than from a layout.
 * A missing PHOTO_DETAIL extra gives an empty grid. Each photo is copied into an AttachesEntity
 * list in the same order, so the adapter position indexes the viewer's list directly. The viewer
 * opens only when TIPS_STATUS is 0, and a missing extra counts as -1, so taps then do nothing.
 */
package com.pelmevex.app73284.activity.photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app73284.fragment.adapter.HorizontalPhotoAdapter;

import java.util.ArrayList;

/**
 * A dating profile's photos in a grid (extra PHOTO_DETAIL). With TIPS_STATUS 0 a tap opens the
 * photo viewer; otherwise the hidden photos stay closed.
 */
public class MakeFriendPhotoActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        ArrayList<PhotoInfoEntity> photos = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // The default of -1 means an Intent without TIPS_STATUS behaves like a locked profile.
        int tipsStatus = getIntent().getIntExtra("TIPS_STATUS", -1);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        HorizontalPhotoAdapter adapter = new HorizontalPhotoAdapter(this, photos);
        // the viewer takes AttachesEntity rows
        final ArrayList<AttachesEntity> list = new ArrayList<>();
        // The same order as photos keeps position i in the grid pointing to entry i sent to the
        // viewer.
        for (PhotoInfoEntity photo : photos) {
            AttachesEntity attachesEntity = new AttachesEntity();
            attachesEntity.setUrl(photo.getUrl());
            attachesEntity.setBig_url(photo.getBig_url());
            list.add(attachesEntity);
        }
        adapter.setOnPhotoClickListener(position -> {
            if (tipsStatus == 0) {
                Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", list);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        grid.setAdapter(adapter);
        // The RecyclerView itself becomes the whole content view, so no layout resource is used.
        setContentView(grid);
    }
}
