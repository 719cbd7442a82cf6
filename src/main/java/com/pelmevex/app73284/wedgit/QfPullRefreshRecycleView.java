package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * A paged info-flow list: a RecyclerView laid out by vlayout's VirtualLayoutManager inside a SwipeRefreshLayout,
 * showing the modules of a BaseQfDelegateAdapter. Pages count from 1. A pull, autoRefresh or the "load again"
 * footer asks the OnRefreshListener for a page; scrolling near the end, or a page whose rows don't fill the list,
 * asks for the next one. The caller loads it
 * and reports back with onLoadSuccess / onLoadFailed.
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    public interface OnRefreshListener {
        /**
         * @param page the page to load: 1 for a refresh, higher for more
         */
        void refrishOrLoadMore(int page);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private OnRefreshListener onRefreshListener;
    private LoadingView loadingView;
    private String emptyText;
    private int mPage = 1;
    private boolean loading;
    /** A refresh asked while a page was on its way: that page is dropped and page 1 asked instead. */
    private boolean refreshPending;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (loading) {
                refreshPending = true;
                return;
            }
            resetPage();
            requestPage();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if ((dy > 0 || !view.canScrollVertically(1)) && adapter != null && !loading && adapter.isFooterLoadMore()
                        && mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                    requestPage();
                }
            }
        });
    }

    private void requestPage() {
        if (onRefreshListener != null) {
            loading = true;
            onRefreshListener.refrishOrLoadMore(mPage);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    /**
     * @return the page to load next
     */
    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        adapter.setLoadListener(type -> {
            // "load again" after a failed page; the other footer states have nothing to load
            if (type == BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR && !loading) {
                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                requestPage();
            }
        });
        recyclerView.setAdapter(adapter);
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        if (loadingView != null) {
            loadingView.setOnFailedClickListener(v -> {
                loadingView.showLoading();
                resetPage();
                requestPage();
            });
        }
        return this;
    }

    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Loads page 1 again, with the pull indicator when showIndicator is true.
     */
    public void autoRefresh(boolean showIndicator) {
        recyclerView.scrollToPosition(0);
        if (showIndicator) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (loading) {
            refreshPending = true;
            return;
        }
        resetPage();
        requestPage();
    }

    /**
     * Ends the current request's refreshing state (the pull indicator).
     */
    public void finishLoading() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows a loaded page: page 1 replaces the list, a later page is appended; the footer says whether more
     * pages follow. An empty first page shows the empty text.
     */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        if (askPendingRefresh()) {
            return;
        }
        finishLoading();
        if (adapter == null) {
            return;
        }
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        if (data == null) {
            adapter.updateFeedState(null);
            return;
        }
        if (mPage == 1) {
            adapter.replaceDataEntity(data);
        } else {
            adapter.addDataEntity(data);
        }
        adapter.updateFeedState(entity);
        List<ModuleItemEntity> feed = data.getFeed();
        boolean more = feed != null && !feed.isEmpty();
        if (mPage == 1 && adapter.getModules().isEmpty()) {
            adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NONE);
            if (loadingView != null && emptyText == null) {
                loadingView.showEmpty(false);
            } else if (loadingView != null) {
                loadingView.showEmpty(emptyText, false);
            }
        } else if (loadingView != null) {
            loadingView.dismissLoadingView();
        }
        if (more) {
            mPage++;
        }
    }

    /**
     * A failed first page of an empty list shows the failure on the loading view (a tap on it loads again);
     * otherwise the footer offers "load again".
     */
    public void onLoadFailed(int code) {
        if (askPendingRefresh()) {
            return;
        }
        finishLoading();
        if (adapter == null) {
            return;
        }
        if (mPage == 1 && adapter.getModules().isEmpty() && loadingView != null) {
            loadingView.showFailed(false, code);
        } else {
            adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
        }
    }

    /**
     * Asks page 1 in place of an answer that a refresh made stale.
     */
    private boolean askPendingRefresh() {
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        resetPage();
        requestPage();
        return true;
    }

    /**
     * Back to page 1 with an empty list.
     */
    public void reset() {
        refreshPending = false;
        resetPage();
        finishLoading();
        if (adapter != null) {
            adapter.clearAndRebuild();
            adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NONE);
        }
    }
}
