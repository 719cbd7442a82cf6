/*
 * Supplies the per-page views of the ad carousel by filling in the hooks of AutoPagerAdapter. The
 * ad tag and the close button show only for items whose advert_show is above zero, and each image
 * gets a click listener that opens the ad. It also carries the pager, indicator, title view and
 * row position, so AdRemoveListener can hand them back to
 * InfoFlowViewpagerAdMainAdapter.setupPager and rebuild the same carousel after an ad is closed.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app73284.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app73284.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app73284.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import lib.core.util.text.ImageUrlHelper;

import java.util.List;

public class AdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {

    public final InfoFlowViewpagerAdMainAdapter adapter;
    public final AutoViewPager pager;
    public final AutoCircleIndicator indicator;
    public final TextView titleView;
    /**
     * Row position received from bindData, kept only so it can be passed back to setupPager on a
     * rebuild.
     */
    public final int position;

    public AdPagerAdapter(InfoFlowViewpagerAdMainAdapter adapter, Context context, List<InfoFlowViewPagerAdEntity.Item> list, AutoViewPager pager, AutoCircleIndicator indicator, TextView titleView, int position) {
        super(context, list);
        this.adapter = adapter;
        this.pager = pager;
        this.indicator = indicator;
        this.titleView = titleView;
        this.position = position;
    }

    @Override
    public void bindAdTagView(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindCloseView(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier listener, so a reused close view never ends
            // up with two listeners.
            imageView.setOnClickListener(new AdRemoveListener(this));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindImage(SimpleDraweeView imageView, int realPosition, InfoFlowViewPagerAdEntity.Item item) {
        ImageLoader.load(imageView, ImageUrlHelper.convert(String.valueOf(item.getImage())), 600, 600);
        imageView.setOnClickListener(new AdItemClickListener(this, item));
    }
}
