/*
 * Binds each photo URL into a fixed 78dp square ImageView with a 6dp right gap, centre-cropped
 * with a roundCorner(4) option. Taps go to an optional listener.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

/**
 * A row of square photo thumbnails (dating profile); a tap reports the photo's position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    private final Context context;
    /**
     * Keeps the caller's list itself. null means no items.
     */
    private final List<PhotoInfoEntity> photos;
    private OnPhotoClickListener listener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = DensityUtil.dp2px(context, 78);
        // The size is fixed rather than match or wrap, so every cell is square whatever the
        // image's own size.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = DensityUtil.dp2px(context, 6);
        view.setLayoutParams(lp);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoader.INSTANCE.loadImage((ImageView) holder.itemView, photos.get(position).getUrl(),
                ImageOptions.Companion.builder().centerCrop().roundCorner(4).build());
        // With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read when the tap happens, so the index stays right after
                // items move. It is NO_POSITION (-1) if the item has been removed.
                listener.onPhotoClick(holder.getAdapterPosition());
            }
        });
    }
}
