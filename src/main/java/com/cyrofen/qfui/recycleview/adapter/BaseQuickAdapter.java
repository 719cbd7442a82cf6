/*
 * Inflates one layout resource for every row and passes each row with its item to the subclass's
 * convert; the row count is the size of the data list.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all inflate one layout; subclasses fill a row in {@link #convert}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseView> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    private final int layoutResId;
    protected final List<T> mData;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // The given list is kept by reference, so later changes to it show after the next notify;
        // null becomes an empty list.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(@NonNull K helper, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the first parent seen; it is null until a holder has been created.
        mContext = parent.getContext();
        // Every holder made here is a plain BaseView, so the cast fits only when K is BaseView
        // itself.
        return (K) new BaseView(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
