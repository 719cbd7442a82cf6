/*
 * Turns a list of image URLs into ViewPager pages for PhotoSeeAndSaveActivity.showPages. The pager
 * asks instantiateItem for each page, which builds a new ImageView, loads the URL and adds the
 * view to the container. destroyItem removes the same view. The view is its own key object, which
 * is why isViewFromObject compares by identity.
 */
package com.pelmevex.app73284.activity.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrofen.base.util.SaveImageUtils;

import java.util.List;

import image.ImageLoader;

/**
 * One full-screen image a page for the photo viewers of this package. A tap runs onTap; a long press
 * saves the image into the gallery when saving is allowed.
 */
class PhotoPagerAdapter extends PagerAdapter {
    /**
     * The list is held as given, not copied, so the page count follows whatever the caller's list
     * holds.
     */
    private final List<String> urls;
    private final boolean canSave;
    private final Runnable onTap;

    PhotoPagerAdapter(List<String> urls, boolean canSave, Runnable onTap) {
        this.urls = urls;
        this.canSave = canSave;
        this.onTap = onTap;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView as the key, so a page belongs to its key only when
        // they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = urls.get(position);
        ImageLoader.INSTANCE.loadImage(imageView, url, null);
        // Every page runs the same onTap, whichever image it shows.
        imageView.setOnClickListener(v -> onTap.run());
        if (canSave) {
            // Without canSave no long-click listener is set, so a long press does nothing on that
            // page.
            imageView.setOnLongClickListener(v -> {
                SaveImageUtils.saveImage(url, new SaveImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(v.getContext(), v.getContext().getString(com.pelmevex.app73284.R.string.targetsb_saved, path), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(v.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
                // Returning true consumes the long press, so the click listener and onTap do not
                // also fire.
                return true;
            });
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page's ImageView, so it can be removed directly.
        container.removeView((View) object);
    }
}
