/*
 * Binds a list of attachments to image cells, plus an add cell while the count is under MAX, and
 * reorders that list through the drag callbacks of ChooseImageTouchCallback. The list given to the
 * constructor or to updateData is used directly. A drag therefore reorders the caller's own list,
 * and the caller's own changes show only after updateData.
 */
package com.pelmevex.app73284.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.callback.ChooseImageTouchCallback;

import java.util.Collections;
import java.util.List;

import image.ImageLoader;

/**
 * The pictures of a publish item, reordered by dragging (ChooseImageTouchCallback). While there are
 * fewer than 9, a last "add" cell stays pinned at the end. Moves change the item's own list.
 */
public class AddImageAdapter extends RecyclerView.Adapter<BaseView> implements ChooseImageTouchCallback.ItemTouchAdapter {

    private static final int MAX = 9;
    private final Context context;
    /**
     * Not final: updateData swaps in a new list and redraws every cell.
     */
    private List<CommonAttachEntity> attaches;

    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity item) {
        this.context = context;
        this.attaches = attaches;
    }

    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        ImageView image = holder.getView(R.id.iv_image);
        if (position < attaches.size()) {
            CommonAttachEntity attach = attaches.get(position);
            // The thumbnail URL is used first; the full URL is the fallback when it is null.
            ImageLoader.INSTANCE.loadImage(image, attach.getThumb_url() != null ? attach.getThumb_url() : attach.getUrl());
        } else {
            // Any position past the attachments is the add cell.
            image.setImageResource(android.R.drawable.ic_input_add);
        }
    }

    @Override
    public int getItemCount() {
        // Worked numbers: 3 pictures give 4 cells, the last being the add cell; 9 pictures give 9
        // cells and no add cell.
        return attaches.size() < MAX ? attaches.size() + 1 : attaches.size();
    }

    @Override
    public void onMove(int sourcePosition, int targetPosition, @NonNull RecyclerView.ViewHolder source) {
        // A drag from or onto the add cell is ignored, so the add cell stays at the end; with 3
        // pictures, a move to position 3 does nothing.
        if (sourcePosition >= attaches.size() || targetPosition >= attaches.size()) {
            return;
        }
        // The two list entries are exchanged and the view is told of the same move, so cells and
        // data stay in step.
        Collections.swap(attaches, sourcePosition, targetPosition);
        notifyItemMoved(sourcePosition, targetPosition);
    }

    @Override
    public void onSwiped(int index) {
    }

    @Override
    public void onStartDrag(int sourcePosition, @NonNull RecyclerView.ViewHolder source) {
    }

    @Override
    public void onFinishDrag(int sourcePosition, @NonNull RecyclerView.ViewHolder source) {
    }
}
