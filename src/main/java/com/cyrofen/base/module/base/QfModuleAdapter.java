package com.cyrofen.base.module.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info flow: a vlayout sub-adapter (its rows, their view types and its
 * LayoutHelper from onCreateLayoutHelper()) that holds the module's data.
 *
 * @param <T>  the module's data
 * @param <VH> the holder of its rows
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /**
     * The module's "line" setting from the server (whether a divider line follows it).
     */
    private int line;

    /**
     * @return the data this module shows
     */
    public abstract T getData();

    /**
     * Binds one row.
     *
     * @param position    the row's position inside this module
     * @param offsetTotal the row's position in the whole list
     */
    public abstract void bindData(@NonNull VH holder, int position, int offsetTotal);

    public QfModuleAdapter<T, VH> setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // DelegateAdapter calls onBindViewHolderWithOffset right after this, with the position in the
        // whole list too; the row is bound there, once.
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        bindData(holder, position, offsetTotal);
    }
}
