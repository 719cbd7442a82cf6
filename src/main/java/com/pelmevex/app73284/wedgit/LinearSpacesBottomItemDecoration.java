/*
 * Adds the gap as a bottom offset for each item, using the item's adapter position to find the
 * last one.
 */
package com.pelmevex.app73284.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of [space] px under each row of a vertical list; includeLast: the last row too.
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeLast;

    public LinearSpacesBottomItemDecoration(int space, boolean includeLast) {
        this.space = space;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter no row counts as last, so every row gets the gap.
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        // For example, with 5 items and includeLast false, positions 0 to 3 get the space and
        // position 4 gets 0.
        outRect.set(0, 0, 0, last && !includeLast ? 0 : space);
    }
}
