package com.pelmevex.app73284.activity.photo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos of the extra "photo_list" (ArrayList of AttachesEntity, the big url where
 * there is one) from the int extra "position"; a tap closes, a long press saves the photo.
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_photo_pager);
        List<AttachesEntity> photos = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
        List<String> urls = new ArrayList<>();
        if (photos != null) {
            for (AttachesEntity photo : photos) {
                urls.add(photo.getBig_url() != null && !photo.getBig_url().isEmpty() ? photo.getBig_url() : photo.getUrl());
            }
        }
        showPages(this, urls, getIntent().getIntExtra("position", 0), true, this::finish);
    }

    /** Fills the pager and the "n/m" label of the layout activity_targetsb_photo_pager. */
    static void showPages(BaseActivity activity, List<String> urls, int position, boolean canSave, Runnable onTap) {
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        TextView tvPosition = activity.findViewById(R.id.tv_position);
        viewPager.setAdapter(new PhotoPagerAdapter(urls, canSave, onTap));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                tvPosition.setText((page + 1) + "/" + urls.size());
            }
        });
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        viewPager.setCurrentItem(start, false);
        tvPosition.setText(urls.isEmpty() ? "" : (start + 1) + "/" + urls.size());
    }
}
