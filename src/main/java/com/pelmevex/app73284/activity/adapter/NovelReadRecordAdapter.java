/*
 * Binds a list of NovelRecord to item_novel_read_record cells held by the ViewHolder, loading each
 * cover and book name. setData replaces the list reference and rebinds every cell. A cell's tap
 * passes the record's web URL and this adapter's context to NovelUtils.openNovelUrl.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.cloudnovel.NovelUtils;
import com.pelmevex.app73284.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import novel.NovelRecord;

/**
 * Cells of the reading record grid: cover over title; a tap opens the book's reader page.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<NovelReadRecordAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so the grid shows no cells before setData.
     */
    private List<NovelRecord> data = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NovelRecord> list) {
        // Keeps the caller's list itself; changes made to it later appear after the next notify.
        data = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_read_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NovelRecord record = data.get(position);
        ImageLoader.loadImage(holder.cover, record.getCover());
        holder.name.setText(record.getBookName());
        // Captures the record bound here, so the tap opens the book whose cover is shown.
        holder.itemView.setOnClickListener(v -> NovelUtils.INSTANCE.openNovelUrl(context, record.getWebUrl()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets values.
            cover = itemView.findViewById(R.id.iv_novel_cover);
            name = itemView.findViewById(R.id.tv_novel_name);
        }
    }
}
