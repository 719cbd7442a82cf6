/*
 * Caches a row's views by id in a SparseArray, so repeated binds find each id only once. Its
 * setters fetch a view through getView and return this, so calls can be chained.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import image.ImageLoader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds its views by id (and keeps them) and sets the common properties.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id is stored as null, and a null entry reads the same as no entry, so that id
        // is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: the caller's expected type must match the view's real class,
        // otherwise the failure appears at the caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView or a subclass of it; any other view type fails here with a
        // ClassCastException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** Loads the image at url into the image view viewId. */
    public BaseViewHolder setImageURI(int viewId, String url) {
        // The view must be an ImageView; the loading itself is handed to the shared ImageLoader
        // instance.
        ImageLoader.INSTANCE.displayImage((ImageView) getView(viewId), url);
        return this;
    }

    /** VISIBLE, or INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** VISIBLE, or GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
