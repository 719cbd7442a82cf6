/*
 * Pager adapter that shows one PhotoImageView per image path string and reports taps with the page
 * position to an optional OnItemClickListener. Returning POSITION_NONE for every object makes the
 * pager recreate its pages on each notifyDataSetChanged, so edits to paths appear at once.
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
import com.pelmevex.app73284.photoview.PhotoImageView.PhotoImageView;

import photoevents.TapListener;

import java.util.List;

public class SelectPhotoAdapter
		extends PagerAdapter{
	public List<String> paths;
	public Drawable defaultDrawable;
	public Drawable blackDrawable;
	public Context context;
	public OnItemClickListener listener;
	public Activity activity;

	public SelectPhotoAdapter(Context context, Activity activity, List<String> paths){
		this.context = context;
		this.activity = activity;
		this.paths = paths;
		defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
		blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
	}


	public void setOnItemClickListener(OnItemClickListener listener){
		this.listener = listener;
	}

	@Override
	public int getCount(){
		return paths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object){
		return view == object;
	}

	@Override
	public int getItemPosition(Object object){
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position){
		// The view is built with the context passed to the constructor rather than the
		// container's, and the view itself is the page object.
		PhotoImageView imageView = new PhotoImageView(context);
		imageView.loadImage(paths.get(position));

		// The position is fixed at creation and stays correct because pages are rebuilt whenever
		// the data changes; the listener is read at tap time.
		imageView.setOnTapListener(new TapListener(){
			@Override
			public void onTap(){
				if (listener != null){
					listener.onItemClick(position);
				}
			}
		});
		// Unlike PreviewPhotoAdapter, addView is not wrapped in a try block here, so any exception
		// it throws reaches the pager.
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object){
		// Removes the same view that instantiateItem added and returned for this page.
		container.removeView((View) object);
	}

	public interface OnItemClickListener{
		void onItemClick(int position);
	}
}
