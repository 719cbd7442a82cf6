/*
 * Lets the user reorder items in a RecyclerView by long-press drag, and passes each accepted move
 * to an ItemTouchAdapter. Swiping is off. While the adapter holds fewer than 9 items, the last
 * item stays fixed: it cannot be dragged, and nothing can be dropped onto its slot. Grid layouts
 * allow dragging in four directions; other layouts allow only vertical drags.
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

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every accepted move and any swipe; it is set only by the constructor.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Every branch of getMovementFlags also passes 0 as the swipe flags, so drag is the only
        // gesture this callback enables.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The last slot is locked only below 9 items. With 5 items, position 4 gets flags 0 and
        // cannot be picked up; with 9 items, position 8 drags like any other. This assumes an
        // adapter is attached.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }
        // Grid cells have neighbours on every side, so they get four drag directions; other layout
        // managers get up and down only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int sourcePosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // Both ends of the move are checked, so the locked last item neither moves nor receives
        // another item; returning false tells ItemTouchHelper that nothing moved.
        if (sourcePosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // Reordering the data is left to itemTouchAdapter; returning true reports the move as
        // done, so the drag continues from the new position.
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
     * with adapter positions taken when the event occurs.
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
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        void onStartDrag(int sourcePosition, @NonNull RecyclerView.ViewHolder source);

        void onFinishDrag(int fromPosition, @NonNull RecyclerView.ViewHolder source);
    }
}
