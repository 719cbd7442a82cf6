/*
 * Shows the start-guide images from the app's configuration in a ViewPager, one full-page,
 * center-cropped image per page. The enter button calls finishAndGoToMain. With two or more images
 * the button starts hidden and appears only while the last page is selected; with one image or
 * none it is visible at once.
 */
package com.pelmevex.app73284.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.pelmevex.app73284.R;

import image.ImageLoader;

/**
 * The first-start guide: the guide images of the app's configuration, one per page; the last
 * page's button opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Left empty, so whatever theme setup the base class does in this method is skipped for this
     * screen.
     */
    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsa_guide);
        final String[] images = ConfigProvider.getInstance(this).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal();
        ViewPager pager = findViewById(R.id.vp_guide);
        final Button enter = findViewById(R.id.btn_enter);
        enter.setOnClickListener(v -> finishAndGoToMain());
        // With 1 image, page 0 is already the last page, but onPageSelected does not fire for the
        // first page, so the button is shown here. With 3 images it starts hidden.
        enter.setVisibility(images.length <= 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView that instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(image, images[position], null);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page view once the ViewPager lets it go.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 4 images only position 3 shows the button, and swiping back hides it again.
                enter.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
