/*
 * Binds a RecyclerView of thumbnails for selected images. Each item loads the entity's path
 * resized to 200x200, using one fallback image while loading and on error. Only the item at
 * selectedPosition gets a border, and items whose isChoose() is false are covered by an overlay.
 * Callers move the highlight with setSelectedPosition and replace the list with updateData; both
 * redraw every item. Clicks on an image report the bound position to an optional listener.
 */
package com.pelmevex.app73284.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.photo.SelectImageEntity;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.ItemHolder> {
    public List<SelectImageEntity> entities;
    public Context context;
    /**
     * Index of the highlighted item; an int defaults to 0, so the first item has the border before
     * setSelectedPosition is ever called.
     */
    public int selectedPosition;
    public OnItemClickListener listener;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> entities){
        this.context = context;
        // A null list is replaced by an empty one, so binding never sees null.
        if (entities != null){
            this.entities = entities;
        }else {
            this.entities = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, final int position) {
        entities.get(position).getPath();
        if (selectedPosition == position){
            holder.borderView.setVisibility(View.VISIBLE);
        }else{
            holder.borderView.setVisibility(View.GONE);
        }
        // Holders are reused, so the overlay's visibility must be set on every bind. Unchosen
        // items show it with the item shape as background, and chosen items hide it.
        if (!entities.get(position).isChoose()){
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        }else{
            holder.topView.setVisibility(View.GONE);
        }
        ImageLoader.instance.loadImage(holder.image, entities.get(position).getPath(),
                ImageOptions.Companion
                        .placeholder(R.mipmap.pictures_no)
                        .error(R.mipmap.pictures_no)
                        .resize(200, 200)
                        .build());
        // The position captured here belongs to this bind, and the listener is read at click time,
        // so a listener set after binding still gets clicks.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
        return new ItemHolder(view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public View topView;
        public View borderView;

        public ItemHolder(View convertView) {
            super(convertView);
            image = convertView.findViewById(R.id.simpleDraweeView);
            topView = convertView.findViewById(R.id.view_top);
            borderView = convertView.findViewById(R.id.view_biankuang);

            // The cast requires the image's parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();

            // Each side is 14.4% of AppConfig.screenWidth, truncated: a 1080 px width gives 155
            // (from 155.52). The same params object is applied to all three views, so the overlay
            // and border cover the image exactly.
            int wh = (int) (AppConfig.screenWidth * 0.144);
            layoutParams.width = layoutParams.height = wh;
            image.setLayoutParams(layoutParams);
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);

        }
    }

    /**
     * A null list is ignored and the current data is kept with no redraw.
     */
    public void updateData(List<SelectImageEntity> entities){
        if (entities != null){
            this.entities = entities;
            notifyDataSetChanged();
        }
    }

    /**
     * There is no bounds check; a position outside the list simply leaves no item highlighted.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
