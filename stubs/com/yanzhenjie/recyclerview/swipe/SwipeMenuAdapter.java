// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter of yanzhenjie's
// recyclerview-swipe library: an adapter whose rows get the swipe menus of the
// SwipeMenuRecyclerView they are shown in.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import swipe.SwipeMenu;
import swipe.SwipeMenuCreator;

public abstract class SwipeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Makes the row's own view. */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /** Makes the holder of realContentView, the row as added to the list (menus included). */
    public abstract RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuCreator creator = ((SwipeMenuRecyclerView) parent).getSwipeMenuCreator();
            if (creator != null) {
                SwipeMenu leftMenu = new SwipeMenu(SwipeMenu.LEFT_DIRECTION);
                SwipeMenu rightMenu = new SwipeMenu(SwipeMenu.RIGHT_DIRECTION);
                creator.onCreateMenu(leftMenu, rightMenu, viewType);
                if (leftMenu.hasMenuItems() || rightMenu.hasMenuItems()) {
                    contentView = new SwipeMenuLayout(parent.getContext(), contentView, leftMenu, rightMenu);
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}
