/*
 * Screen where the user edits the photos already chosen through the PictureSelector singleton, one
 * photo per page. Commit saves the edited pages through the adapter. On success it either opens
 * cropping or ends selection; cropping is chosen when it is requested and a single photo is
 * selected. On failure it shows a toast.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.NewCropImageActivity;
import com.pelmevex.app73284.wedgit.EditPicViewPager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

public class NewEditPicListActivity extends BaseActivity {

    public RelativeLayout finishLayout;
    public Button commitButton;
    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;

    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = findViewById(R.id.viewpager);
        commitButton = findViewById(R.id.btn_commit);
        finishLayout = findViewById(R.id.rl_finish);
        // The offscreen limit equals the photo count, so the pager keeps every page instantiated.
        // saveEdits casts a cached page at each position and relies on that.
        List<FileEntity> entityList = PictureSelector.getInstance().selectedFiles;
        viewPager.setOffscreenPageLimit(entityList.size());
        adapter = new EditPicListViewPageAdapter(NewEditPicListActivity.this, entityList, viewPager);
        viewPager.setAdapter(adapter);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveEdits(new GetDataListener<Boolean>() {
                    @Override
                    public void getData(Boolean aBoolean) {
                        if (aBoolean) {
                            // Cropping applies only when needCrop is set and exactly one file is
                            // selected; with two or more files, selection finishes without
                            // cropping.
                            if (PictureSelector.getInstance().needCrop && PictureSelector.getInstance().selectedFiles.size() == 1) {
                                startActivity(new Intent(getActivityContext(NewEditPicListActivity.this), NewCropImageActivity.class));
                            } else {
                                PictureSelector.getInstance().finishSelect();
                            }
                        } else {
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });

        // The close control behaves exactly like the system back key.
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Exposes BaseActivity's mContext to the anonymous listener above, which starts the crop
     * screen with it.
     */
    public static Context getActivityContext(NewEditPicListActivity activity) {
        return activity.mContext;
    }

    /**
     * Overrides the base hook with a no-op.
     */
    @Override
    public void setAppTheme() {

    }

}
