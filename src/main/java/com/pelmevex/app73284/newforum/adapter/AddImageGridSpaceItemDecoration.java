/*
 * Gives every grid cell the same inset on all four sides, equal to half the requested gap. Two
 * neighbouring cells together leave the full gap between them, and the outer edges get half of it.
 */
package com.pelmevex.app73284.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

/** Leaves space (dp) around every cell of the picture grid. */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Half of the gap in pixels, worked out once when the decoration is built.
     */
    private final int half;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        // Converts dp to pixels before halving with integer division, so an odd pixel count drops
        // one pixel: 31 px becomes 15 on each side.
        half = DensityUtil.dp2px(context, space) / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
