/*
 * Builds one PageFragment per forum tab up front and hands them to a FragmentPagerAdapter, with
 * tab names as titles. Each page shows its threads in a VirtualLayoutManager list. It loads page 1
 * in init and further pages when scrolling or when a failed footer is tapped, and it records the
 * last page that loaded in its page field. Pages listen on DefaultBus: a theme type change, a tab
 * change, a filter aimed at their position, or a new post restarts them at page 1. Each load's
 * onAfter posts a RefreshEvent.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter.LoadMoreState;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app73284.wedgit.FilterPopup;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import event.FilterSelectEvent;
import event.ForumTabEvent;
import event.RefreshEvent;
import event.TypeSelectEvent;
import events.UploadPublishForumSuccessEvent;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The tabs of a forum page: each page lists the forum's threads of its tab, for the chosen theme
 * type and sort.
 */
public class ForumPlatePagerAdapter extends FragmentPagerAdapter {
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Created once in the constructor and kept for the adapter's life, so getItem returns the same
     * instance for a given position.
     */
    private final List<PageFragment> pages = new ArrayList<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fm);
        this.tabs = tabs;
        // tabs must not be null. Each page stores its tab index as position, which is later used
        // to match filter events.
        for (int i = 0; i < tabs.size(); i++) {
            pages.add(PageFragment.newInstance(fid, tabs.get(i).getTab_id(), typeId, sortId, i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /** Reloads the page at position, from its top. */
    public void refresh(int position) {
        // The list is scrolled only when the content view is the RecyclerView built in
        // createContentView; then load restarts at page 1.
        if (pages.get(position).getContentView() instanceof RecyclerView) {
            ((RecyclerView) pages.get(position).getContentView()).scrollToPosition(0);
        }
        pages.get(position).load();
    }

    public static class PageFragment extends BaseFragment {
        private ForumPlateHeadDelegateAdapter adapter;
        private int typeId;
        private int sortId;
        /**
         * The last page index that loaded successfully; the next request asks for page + 1. For
         * example, after page 3 succeeds, scrolling asks for 4.
         */
        private int page = 1;

        /**
         * All of a page's inputs travel in its arguments bundle. typeid and sortid are copied into
         * fields in init so events can change them later, while fid, tab_id and position are read
         * from the bundle each time.
         */
        static PageFragment newInstance(String fid, int tabId, int typeId, int sortId, int position) {
            Bundle args = new Bundle();
            args.putString("fid", fid);
            args.putInt("tab_id", tabId);
            args.putInt("typeid", typeId);
            args.putInt("sortid", sortId);
            args.putInt("position", position);
            PageFragment page = new PageFragment();
            page.setArguments(args);
            return page;
        }

        @Override
        public int getLayoutId() {
            // No layout resource is given; the content view is built in code in createContentView.
            return 0;
        }

        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
            list.setLayoutManager(layoutManager);
            // The adapter shares the list's recycled view pool and layout manager, and the divider
            // is built from the adapter's sub-adapters.
            adapter = new ForumPlateHeadDelegateAdapter(inflater.getContext(), list.getRecycledViewPool(), layoutManager);
            list.addItemDecoration(new ModuleDivider(inflater.getContext(), adapter.getAdapters()));
            list.setAdapter(adapter);
            // a failed later page's footer (加载失败，点击重试) asks for it again when tapped
            adapter.setLoadListener(type -> {
                // Only the error state retries. The footer is set to loading before the request is
                // sent.
                if (type == LoadMoreState.STATE_ERROR) {
                    adapter.setFooterState(LoadMoreState.STATE_LOADING);
                    load(page + 1);
                }
            });
            // At the end of the list, or with rows that don't fill it, the next page is asked for, until a page comes back empty.
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // All three must hold: the user scrolled down or the footer offers load-more;
                    // the list cannot scroll further down; and the footer is in load-more or error
                    // state. The footer is switched to loading before the request, so it no longer
                    // matches the error check.
                    if ((dy > 0 || adapter.isFooterLoadMore()) && !view.canScrollVertically(1) && (adapter.isFooterLoadMore() || adapter.getFooterState() == LoadMoreState.STATE_ERROR)) {
                        adapter.setFooterState(LoadMoreState.STATE_LOADING);
                        load(page + 1);
                    }
                }
            });
            return list;
        }

        @Override
        public void init() {
            // The type and sort are read once; events overwrite these fields afterwards.
            typeId = getArguments().getInt("typeid");
            sortId = getArguments().getInt("sortid");
            // Registered here and unregistered in onDestroy, so events reach the fragment for its
            // whole life, even while it is off screen.
            DefaultBus.register(this);
            // The loading view covers the list until page 1 answers. Tapping its failed state
            // shows loading again and reloads page 1.
            mLoadingView.showLoading(false);
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading(false);
                load();
            });
            load();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            DefaultBus.unregister(this);
        }

        void load() {
            load(1);
        }

        private void load(int pageIndex) {
            // adapter stays null until createContentView runs, so a load asked for before then
            // does nothing.
            if (adapter == null) {
                return;
            }
            Call<BaseEntity<ModuleDataEntity.DataEntity>> call = RetrofitManager.getInstance().create(ForumService.class)
                    .getForumPlateIndex(pageIndex, typeId, getArguments().getString("fid"), 0, sortId, getArguments().getInt("tab_id"));
            call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                    List<com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity> feed = entity.getData().getFeed();
                    // page moves only on success. A failed page k leaves page at k-1, so the retry
                    // asks for k again.
                    page = pageIndex;
                    adapter.updateFeedState(entity);
                    // Later pages append and leave the loading view alone. Page 1 replaces the
                    // list and then chooses between the empty view and dismissing the loading
                    // view.
                    if (pageIndex > 1) {
                        adapter.addModuleItems(feed);
                        return;
                    }
                    adapter.setData(feed);
                    if (feed == null || feed.isEmpty()) {
                        mLoadingView.showEmpty(false);
                    } else {
                        mLoadingView.dismissLoadingView();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                    // A failed later page only sets the footer to error so it can be retried; a
                    // failed first page shows the failed view with the error type.
                    if (pageIndex > 1) {
                        adapter.setFooterState(LoadMoreState.STATE_ERROR);
                        return;
                    }
                    mLoadingView.showFailed(errType);
                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                    // A non-success return code is handled like a failure, and ret is passed to
                    // the failed view.
                    if (pageIndex > 1) {
                        adapter.setFooterState(LoadMoreState.STATE_ERROR);
                        return;
                    }
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onAfter() {
                    DefaultBus.post(new RefreshEvent());
                }
            });
        }

        /**
         * A theme type choice changes the filter and restarts at page 1; sortId is kept.
         */
        public void onEvent(TypeSelectEvent event) {
            typeId = event.getTypeId();
            load();
        }

        public void onEvent(ForumTabEvent event) {
            typeId = event.getTypeId();
            load();
        }

        /** A post was published: the first page loads again, with it. */
        public void onEvent(UploadPublishForumSuccessEvent event) {
            load();
        }

        public void onEvent(FilterSelectEvent event) {
            // Only a filter event whose type matches this page's tab position applies; other pages
            // ignore it.
            if (FilterPopup.eventType(getArguments().getInt("position")).equals(event.getType())) {
                sortId = event.getData().getSortid();
                load();
            }
        }
    }
}
