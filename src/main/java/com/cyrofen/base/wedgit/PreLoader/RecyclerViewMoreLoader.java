package com.cyrofen.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolls (down) to its end, or to [offset] items before it
 * when preloading is on, or when its rows don't fill it (after a layout), unless a load
 * is running or there are no more pages.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final InfLoaderExecutor executor;
    private RecyclerView list;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (list != recyclerView) {
            // a page that leaves the rows shown as they were brings no call after its layout: each layout of the window checks too
            list = recyclerView;
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (recyclerView.isAttachedToWindow()) {
                    onScrolled(recyclerView, 0, 0);
                }
            });
        }
        if ((dy <= 0 && recyclerView.canScrollVertically(1)) || executor.isLoading() || !executor.hasMoreData()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        boolean atEnd;
        if (manager instanceof LinearLayoutManager) {
            int offset = executor.openPreLoad() ? Math.max(0, executor.getPreLoadOffset()) : 0;
            atEnd = ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1 - offset;
        } else {
            atEnd = !recyclerView.canScrollVertically(1);
        }
        if (atEnd && dy == 0) {
            // the call after a layout asks once that layout is over, so the footer's change is laid out too
            recyclerView.post(() -> {
                if (!executor.isLoading() && executor.hasMoreData()) {
                    executor.getMoreData();
                }
            });
        } else if (atEnd) {
            executor.getMoreData();
        }
    }
}
