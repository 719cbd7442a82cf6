/*
 * Pager adapter that shows one zoomable PhotoImageView per SelectImageEntity, loading the entity's
 * path. Taps are reported with the page position to an optional OnItemClickListener. Because
 * getItemPosition returns POSITION_NONE for every object, each notifyDataSetChanged makes the
 * pager drop and recreate its pages, so removals or reordering in the list show at once.
 */
package com.pelmevex.app73284.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.photo.SelectImageEntity;
import com.pelmevex.app73284.photoview.PhotoImageView.PhotoImageView;

import photoevents.TapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
	public List<SelectImageEntity> entities;
	public Drawable defaultDrawable;
	public Drawable blackDrawable;
	public Context context;
	public OnItemClickListener listener;

	public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> entities) {
		this.context = context;
		this.entities = entities;
		defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
		blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
	}


	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The view is created in code rather than inflated and serves as the page object itself.
		PhotoImageView imageView = new PhotoImageView(container.getContext());

		imageView.loadImage(entities.get(position).getPath());

		// The position is captured when the page is built; since pages are recreated on every data
		// change, it stays in step with the list. The listener is read at tap time, so one set
		// later still receives taps.
		imageView.setOnTapListener(new TapListener() {
			@Override
			public void onTap() {
				if (listener != null){
					listener.onItemClick(position);
				}
			}
		});
		// A failing addView is only printed, and the view is still returned as the page object.
		try {
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public interface OnItemClickListener{
		void onItemClick(int position);
	}
}
