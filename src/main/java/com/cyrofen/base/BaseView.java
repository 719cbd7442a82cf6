/*
 * Row holder for RecyclerView adapters: getView finds a child by id, cast to whatever type the
 * caller assigns, and the setters return the holder so that calls can be chained.
 */
package com.cyrofen.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base view holder of the app's RecyclerView adapters. */
public class BaseView extends RecyclerView.ViewHolder {
    public BaseView(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }

    public BaseView setText(int id, CharSequence text) {
        ((android.widget.TextView) getView(id)).setText(text);
        return this;
    }

    public BaseView setVisible(int id, boolean visible) {
        // A hidden view uses GONE, so it takes no space in the row.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
