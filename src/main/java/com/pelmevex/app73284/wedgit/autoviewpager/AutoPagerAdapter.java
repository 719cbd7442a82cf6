package com.pelmevex.app73284.wedgit.autoviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app73284.R;

import java.util.List;

/**
 * The pages of an AutoViewPager: one picture page per item (layout item_auto_pager: image, ad tag, close button),
 * repeated so that the carousel can keep moving forward. Subclasses fill a page from its item.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {
    /** how many times the real pages are repeated */
    private static final int REPEAT = 1000;
    protected final Context context;
    protected final List<T> list;

    public AutoPagerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void bindAdTagView(ImageView imageView, T item);

    public abstract void bindCloseView(ImageView imageView, T item);

    public abstract void bindImage(SimpleDraweeView imageView, int realPosition, T item);

    public int getRealCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : getRealCount() * REPEAT;
    }

    /**
     * Sets this adapter on pager (pagerAdapter is this adapter, as callers pass it) and starts in the middle of
     * the repeated pages, so that the carousel can move either way.
     */
    public void setupViewPager(AutoViewPager pager, AutoPagerAdapter<T> pagerAdapter) {
        pager.setAdapter(pagerAdapter);
        if (getRealCount() > 1) {
            pager.setCurrentItem(getCount() / 2 - (getCount() / 2) % getRealCount(), false);
        }
        this.pager = pager;
    }

    private AutoViewPager pager;

    /**
     * Moves the pager to the real page startPosition (a page number as the pager counts them).
     */
    public void setStartPosition(int startPosition) {
        if (pager != null && getRealCount() > 1 && startPosition > 0) {
            pager.setCurrentItem(startPosition, false);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = position % getRealCount();
        T item = list.get(realPosition);
        View page = LayoutInflater.from(context).inflate(R.layout.item_auto_pager, container, false);
        bindImage(page.findViewById(R.id.sdv_image), realPosition, item);
        bindAdTagView(page.findViewById(R.id.iv_ad_tag), item);
        bindCloseView(page.findViewById(R.id.iv_close), item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
