package com.cyrofen.base.wedgit.PreLoader;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.fragment.adapter.column.ColumnTopicAdapter;

/**
 * Asks for the next page when a list scrolls (down) to its end, or to [offset] items before it
 * when preloading is on, or when its rows don't fill it (after a layout, once a page came with more
 * to come), unless a load is running or there are no more pages.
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
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
                if (recyclerView.isAttachedToWindow()) {
                    onScrolled(recyclerView, 0, 0);
                }
            };
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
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
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int footer = adapter instanceof BaseQfDelegateAdapter ? ((BaseQfDelegateAdapter) adapter).getFooterState()
                : adapter instanceof ColumnTopicAdapter ? ((ColumnTopicAdapter) adapter).getFooterState() : BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE;
        if (atEnd && dy != 0) {
            executor.getMoreData();
        } else if (atEnd && footer == BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE) {
            // after a layout it asks by itself only when the last page came with more to come: a failed
            // page waits for the user (a tap, a pull or a scroll). It asks once that layout is over, so
            // the footer's change is laid out too
            recyclerView.post(() -> {
                if (!executor.isLoading() && executor.hasMoreData()) {
                    executor.getMoreData();
                }
            });
        }
    }
}
