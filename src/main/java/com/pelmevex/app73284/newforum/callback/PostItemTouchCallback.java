/*
 * Lets blocks in the editor list be dragged up and down, with adapter position 0 reserved for a
 * header that never moves. Each move swaps the two blocks in the shared entity list, offset by one
 * for the header, and reports the move to the adapter, so list order and screen order change
 * together. Swiping is disabled.
 */
package com.pelmevex.app73284.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag to reorder the blocks of the post editor; the header (position 0) stays put.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private final List<ForumItemEntity> items;

    public PostItemTouchCallback(RecyclerView.Adapter<?> adapter, List<ForumItemEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags for position 0 mean the header cannot be picked up; other rows move
        // vertically and have no swipe direction.
        return viewHolder.getAdapterPosition() == 0 ? 0 : makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        int a = from.getAdapterPosition();
        int b = to.getAdapterPosition();
        // A drop onto the header is refused, and so is a position of -1 from a holder that is no
        // longer in the adapter.
        if (a <= 0 || b <= 0) {
            return false;
        }
        // Adapter positions run one ahead of list indices because of the header, so dragging
        // position 2 onto 3 swaps items[1] and items[2].
        Collections.swap(items, a - 1, b - 1);
        adapter.notifyItemMoved(a, b);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
