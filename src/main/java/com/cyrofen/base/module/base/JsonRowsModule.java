/*
 * Shows a list of fastjson objects as one vertical module. It reports one row per object, inflates
 * every row from layoutId, and hands each row view, its object and its position within the module
 * to the Binder.
 */
package com.cyrofen.base.module.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * One module of rows inflated from one layout, each row bound from its JSON object (module data as
 * fastjson parsed it) by the given binder.
 */
public class JsonRowsModule extends QfModuleAdapter<List<JSONObject>, RecyclerView.ViewHolder> {

    public interface Binder {
        void bind(View row, JSONObject data, int position);
    }

    private final int layoutId;
    private final List<JSONObject> rows;
    private final Binder binder;

    /**
     * rows is stored as given, not copied, so changes to the caller's list show up in getItemCount
     * and bindData; the adapter must still be notified of them.
     */
    public JsonRowsModule(int layoutId, List<JSONObject> rows, Binder binder) {
        this.layoutId = layoutId;
        this.rows = rows;
        this.binder = binder;
    }

    @Override
    public List<JSONObject> getData() {
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so all of this module's rows share one
        // type, and modules with different layouts get distinct types.
        return layoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        // attachToRoot is false because RecyclerView adds the view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // position is local to this module, e.g. 0 for its first row wherever the module sits;
        // offsetTotal is not passed on.
        binder.bind(holder.itemView, rows.get(position), position);
    }
}
