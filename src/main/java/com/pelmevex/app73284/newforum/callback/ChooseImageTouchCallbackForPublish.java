/*
 * Lets the user reorder items in a RecyclerView by long-press drag, and forwards accepted moves to
 * an ItemTouchAdapter. Unlike the item-count rule in ChooseImageTouchCallback, the last item here
 * is always fixed, whatever the item count. Grid layouts allow dragging in four directions; other
 * layouts allow only left and right. Swiping is off.
 */
package com.pelmevex.app73284.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    /**
     * Receives every accepted move and any swipe; it is set only by the constructor.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The swipe flags are 0 in every branch of getMovementFlags as well, so drag is the only
        // gesture this callback enables.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The last position always gets flags 0. With 4 items, position 3 can never be picked up,
        // and with 20 items, position 19 cannot either. This assumes an adapter is attached.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            // Non-grid layouts drag horizontally here, to suit a single horizontal row of items.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int sourcePosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // Both ends of the move are checked, so the fixed last item is neither moved nor displaced
        // by an item dropped onto it; returning false tells ItemTouchHelper that nothing moved.
        if (sourcePosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // Reordering the data is left to itemTouchAdapter; returning true lets the drag continue
        // from the new position.
        itemTouchAdapter.onMove(sourcePosition, targetPosition, source);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * During a swipe, skipping super leaves the view untranslated; drag and idle states draw as
     * usual.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //侧滑时不绘制
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder,
                                  int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Implemented by the list owner. Within this class only onMove and onSwiped are called, each
     * with adapter positions.
     */
    public interface ItemTouchAdapter {
        void onSwiped(int index);

        void onMove(int sourcePosition, int targetPosition, @NonNull RecyclerView.ViewHolder source);

        void onStartDrag(int sourcePosition, @NonNull RecyclerView.ViewHolder source);

        void onFinishDrag(int sourcePosition, @NonNull RecyclerView.ViewHolder source);
    }

    /**
     * Stores the listener and returns this, so the call can be chained after the constructor.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        void onStartDrag(int sourcePosition, @NonNull RecyclerView.ViewHolder source);

        void onFinishDrag(int fromPosition, @NonNull RecyclerView.ViewHolder source);
    }
}
