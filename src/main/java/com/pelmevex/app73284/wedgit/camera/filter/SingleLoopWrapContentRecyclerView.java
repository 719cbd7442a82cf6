/*
 * A RecyclerView with only the two standard constructors, for creating it in code or inflating it
 * from a layout; it adds no behaviour of its own.
 */
package com.pelmevex.app73284.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The filter list of the camera screen.
 */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    public SingleLoopWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
