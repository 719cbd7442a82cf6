/*
 * Shows photos as ImageView cells, either loading the image or filling a covered one with flat
 * grey. State lives in two mutable fields. allVisible is changed by setAllVisible, which then
 * rebinds every cell. checked is changed by a tap, after which the whole list is rebound. A tap
 * goes either to the app bus or to the onTap callback.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;

import java.util.List;

import image.ImageLoader;
import image.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dating album grid. Masked photos (maskStatus 1) stay covered unless it is the user's own album or all are visible
 * (paid unlock): tapping one asks for "unlock_img". Otherwise a tap reports (photo, checked); with canSelect one photo
 * is checked at a time (tapping it again unchecks).
 */
public class DatingalbumAdapter extends RecyclerView.Adapter<BaseView> {
    private final boolean isMySelf, canSelect;
    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private final Function2<PhotoInfoEntity, Boolean, Unit> onTap;
    private boolean allVisible;
    /**
     * Position of the selected cell, or -1 for none; it is only painted when canSelect is true.
     */
    private int checked;

    public DatingalbumAdapter(boolean isMySelf, boolean allVisible, Context context, List<PhotoInfoEntity> photos, boolean canSelect,
                              int checked, Function2<PhotoInfoEntity, Boolean, Unit> onTap) {
        this.isMySelf = isMySelf;
        this.allVisible = allVisible;
        this.context = context;
        this.photos = photos;
        this.canSelect = canSelect;
        this.checked = checked;
        this.onTap = onTap;
    }

    public void setAllVisible(boolean allVisible) {
        this.allVisible = allVisible;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cell height is a third of the parent's width, read when the holder is created.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        image.setPadding(3, 3, 3, 3);
        return new BaseView(image);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        // Own album or allVisible overrides the mask. For example, maskStatus 1 in someone else's
        // album is covered, but after setAllVisible(true) the same photo loads.
        boolean covered = photo.getMaskStatus() == 1 && !isMySelf && !allVisible;
        ImageView image = (ImageView) holder.itemView;
        if (covered) {
            image.setImageResource(R.color.color_e3e3e3);
        } else {
            ImageLoader.INSTANCE.loadImage(image, photo.getUrl(), ImageOptions.placeholder(R.color.color_e3e3e3).build());
        }
        // The background shows through the 3px padding as a frame around the selected cell; 0
        // clears it on recycled views.
        image.setBackgroundColor(canSelect && position == checked ? 0xFF757BF7 : 0);
        image.setOnClickListener(v -> {
            // Read at tap time rather than taken from the bind position, since the item may have
            // moved since it was bound.
            int at = holder.getAdapterPosition();
            if (covered) {
                MyApplication.getBus().post("unlock_img");
            } else if (canSelect) {
                // Toggles the selection. With checked 2, tapping cell 2 sets -1 and onTap gets
                // false; tapping cell 4 sets 4 and onTap gets true.
                checked = checked == at ? -1 : at;
                notifyDataSetChanged();
                // Runs after the rebind request, with true exactly when this cell is now the
                // selected one.
                onTap.invoke(photo, checked == at);
            } else {
                onTap.invoke(photo, false);
            }
        });
    }
}
