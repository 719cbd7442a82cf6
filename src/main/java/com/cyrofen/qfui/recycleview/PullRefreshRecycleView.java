/*
 * Fills a SwipeRefreshLayout with a RecyclerView that uses a vertical LinearLayoutManager, and
 * gives the refresh spinner the app's main colour. A pull runs the built-in refresh listener,
 * which sets the page back to 1 and stops the spinner at once. The enable and bind methods return
 * this, so the whole setup can be chained in one expression.
 */
package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * A vertical list inside a pull-to-refresh container, with paging state (the page to load next, from 1, and
 * the page size; a pull starts again from page 1). Pull-to-refresh and load-more can each be switched off.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    /**
     * Page numbering starts at 1, and both resetPage and a pull set it back to 1.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean loadMoreEnabled = true;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setColorSchemeColors(ConfigHelper.getColorMainInt(context));
        // setRefreshing(false) runs right after resetPage, so the spinner is hidden as soon as the
        // pull completes.
        setOnRefreshListener(() -> {
            resetPage();
            setRefreshing(false);
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public PullRefreshRecycleView enableRefresh(boolean enable) {
        // Calling setEnabled(false) on the refresh layout turns off the pull gesture.
        setEnabled(enable);
        return this;
    }

    public PullRefreshRecycleView enableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        return this;
    }

    public PullRefreshRecycleView bindAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        bindAdapter(adapter);
    }

    public void setmPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void resetPage() {
        mPage = 1;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void notifyDataSetChanged() {
        // With no adapter bound yet, this does nothing.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
