/*
 * Shows one column tab's feed as paged module data in a RecyclerView with a VirtualLayoutManager
 * and pull-to-refresh. init registers on the app bus, builds the adapter and listeners, reads any
 * cached page and calls loadForumHot. Each request sends page and cursor, and a successful reply
 * with data advances both. Every refresh path first resets them to 1 and "0" and cancels the
 * pending call. A successful first page replaces the list and is cached under a per-tab key; a
 * failed first page falls back to that cache or a retry screen, while later pages append or flag
 * the footer.
 */
package com.pelmevex.app73284.fragment.home;

import network.RetrofitManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.util.RequestParamUtils;
import com.cyrofen.base.apiservice.HomeService;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.LogUtil;

import retrofit2.Call;

import cache.ForumCache;
import callback.HttpCallback;
import storage.SpHelper;
import event.RefreshEvent;

public class HomeForumHotFragment extends BaseColumnFragment {
    /**
     * Used only by updateFooterState: a cached page with at least 10 feed items leaves the footer
     * ready for more, while fewer marks no more data.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    /**
     * Holds the last enqueued request so resetPaging can cancel it before restarting at page 1;
     * the cancel error code is ignored in onFail.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    public InfoFlowDelegateAdapter flowAdapter;
    /**
     * One-based page sent with each request; it grows only after a successful reply with data, and
     * page == 1 picks the replace-and-cache path instead of appending.
     */
    public int page = 1;
    /**
     * Server cursor taken from each successful page and sent back with the next request; "0"
     * starts from the beginning again.
     */
    public String cursor = "0";
    /**
     * True until the list first settles idle after a scroll, when the scroll listener dismisses
     * the loading view once and clears it.
     */
    public boolean searchBarPending = true;
    /**
     * Set true for every page request and cleared in onAfter. While true the more-loader will not
     * start another request.
     */
    public boolean loading;
    /**
     * Overwritten in init with the tab id appended, e.g. tabId 7 gives "forum_hot_cache_key7", so
     * each tab keeps its own cached first page.
     */
    public String cacheKey = "forum_hot_cache_key";
    public ForumCache cache;

    /**
     * Filled from the cache in init and again when a first page fails; showCachedData displays it
     * and needs it non-null.
     */
    public ModuleDataEntity.DataEntity moduleData;

    /**
     * Stores the arguments in a Bundle under fixed keys; tabId, channelId and isInChannel used
     * below are inherited fields, not declared in this class.
     */
    public static HomeForumHotFragment newInstance(int position, int id, boolean inChannel, ChannelAuthEntity auths) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", position);
        bundle.putInt("channel_id", id);
        bundle.putBoolean("is_in_channel", inChannel);
        bundle.putSerializable("channel_auth", auths);

        HomeForumHotFragment forumFragment = new HomeForumHotFragment();
        forumFragment.setArguments(bundle);
        return forumFragment;
    }

    /**
     * Its callback handles no messages and returns false; the handler serves only to post the
     * delayed dismissal of the loading view after a successful page.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }

    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in init so no RefreshEvent reaches the fragment after
        // destruction.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        // The isRegistered check keeps a repeated init from registering the same fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Must be set before the cache read below and before any request, since every cache access
        // uses this key.
        this.cacheKey = "forum_hot_cache_key" + tabId;
        loadingView.showLoading(false);
        cache = ForumCache.get(context);

        // Has to run before loadForumHot, because every request callback writes to flowAdapter and
        // the views set up here.
        initViews();
        try {
            // A cached object of another type counts as no cache. The value is not displayed here;
            // the failure paths read the cache again themselves.
            this.moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e){
            this.moduleData = null;
            e.printStackTrace();
        }
        loadForumHot();
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void refresh() {
        // Scrolls up, shows the spinner, then waits 1000 ms before resetting paging and asking for
        // page 1. If a refresh spinner is already showing, no new request is started.
        try {
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadForumHot();
                    }
                }, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // Jumping to position 20 first when far down keeps the final scroll to the top
                // short.
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.scrollToPosition(0);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadForumHot();
                        }
                    }, 1000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCache() {
        // Removes only this tab's entry, so other tabs keep their cached pages.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public int getContentHeight() {
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getScrollableView() {
        return null;//不允许回到顶部
    }

    public void onEvent(RefreshEvent event) {
        if (isInChannel &&//正在显示在频道页,并且点击了自己
                this.channelTab != null && event.getTag().equals(this.channelTab.getTag())) {//刷新自己
            resetPaging();
            scrollToTop();
            loadForumHot();
        }
    }

    private void resetPaging() {
        page = 1;
        cursor = "0";
        // Cancelling here keeps a late reply for the old page from being applied after page is
        // back to 1.
        if (call != null) {
            call.cancel();
        }
    }

    private void showCachedData() {
        // Rebuilds the adapter with only the cached page, then sets the footer from its feed size.
        loadingView.dismissLoadingView();
        flowAdapter.clearAndRebuild();
        flowAdapter.addDataEntity(moduleData);
        updateFooterState(moduleData.getFeed().size());
    }

    public boolean hasMore = true;


    private void loadForumHot() {
        // Marks a request in flight so the more-loader will not start another; onAfter clears it
        // together with the refresh spinner.
        loading = true;
        // The stored "select_name" value, empty when unset, is sent with the request as the city.
        String defaultCity = SpHelper.getInstance().getString("select_name", "");
        call = RetrofitManager.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, defaultCity, RequestParamUtils.INSTANCE.getCommonParams());
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                // 1002: request was cancelled
                if (errCode == 1002) {
                    return;
                }
                try {
                    // When the first page fails, a cached copy replaces the retry screen; later
                    // pages only switch the footer to error, which the load listener in initViews
                    // turns into a retry on tap.
                    if (page == 1) {
                        moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (moduleData == null) {
                            loadingView.showFailed(false, errCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    // Retry keeps the current page and cursor, which on this path
                                    // are still 1 and "0" unless the retry comes after a failed
                                    // refresh.
                                    loadForumHot();
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                try {
                    if (ret == 1211) {
                        //禁止访问话题
                        loadingView.showEmptyMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        // The footer is set to error before the first-page check, so it is flagged
                        // even when the cached page then replaces the list.
                        flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, t.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadForumHot();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> t) {
                try {
                    // Success needs ret 0 and non-null data; any other reply goes to the else
                    // branch, which handles it like onOtherRet.
                    if (t.getRet() == 0 && t.getData() != null) {
                        // hasModuleData decides both the footer and hasMore, so a page without
                        // module data stops the more-loader from asking again.
                        if (t.getData().hasModuleData()) {
                            flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
                            hasMore = true;
                        } else {
                            flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
                            hasMore = false;
                        }
                        if (page == 1) {
                            handleColumnData(t.getData());
                            // An empty first page shows the empty view, except in a channel with
                            // channel refresh enabled, where the loading view is only dismissed.
                            // The return skips the page and cursor update, so page stays 1.
                            if (!t.getData().hasModuleData()) {
                                if (isInChannel) {
                                    if (ChannelFragment.isChannelRefreshEnabled(HomeForumHotFragment.this)) {
                                        loadingView.dismissLoadingView();
                                    } else {
                                        loadingView.showEmpty(false);
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }

                            flowAdapter.clearAndRebuild();
                            // Only a non-empty first page is cached, and the list is cleared
                            // before the new data replaces it.
                            cache.put(cacheKey, t.getData());
                            flowAdapter.replaceDataEntity(t.getData());
                        } else {
                            flowAdapter.addDataEntity(t.getData());
                        }

                        // Dismisses the loading view 200 ms later through the fragment's handler
                        // rather than at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);
                        // Both advance only here, e.g. after page 1 succeeds, page becomes 2 and
                        // the returned cursor goes with that request.
                        cursor = t.getData().getCursors();
                        page++;
                    }  else {
                        flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, t.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadForumHot();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initViews() {
        layoutManager = new VirtualLayoutManager(context);
        // Lets the layout manager recycle child views when the RecyclerView detaches.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter shares the RecyclerView's recycled view pool and layout manager for its
        // sub-adapters.
        flowAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(flowAdapter);
        // A failed later page's footer (加载失败，点击重试) asks for that page again when tapped.
        flowAdapter.setLoadListener(type -> {
            // Only an error footer triggers a reload; loading is set first so the more-loader does
            // not fire at the same time.
            if (type == BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR) {
                loading = true;
                flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                loadForumHot();
            }
        });
        // The divider is built from the adapter's sub-adapters so it can space each module.
        recyclerView.addItemDecoration(new ModuleDivider(context, flowAdapter.getAdapters()));

        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 stops in-place item updates from cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                loadForumHot();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh works only while the first item is fully
                    // visible, so a downward drag mid-list scrolls instead of refreshing.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchBarPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    searchBarPending = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });
        if (isInChannel) {
            //             只有刚进来的时候才会这样.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChannelRefreshEnabled(this));
        }
        // Asks for the next page when the list gets within 4 items of its end, but only while no
        // request is in flight and the last page had module data.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                loading = true;
                flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                loadForumHot();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));

    }

    private void updateFooterState(int pageSize) {
        // Example: 12 items keep the footer ready for more and 6 show no more data; a negative
        // size leaves the footer unchanged.
        if (pageSize >= PAGE_SIZE) {
            flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
        } else if (pageSize >= 0 && pageSize < PAGE_SIZE) {
            flowAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            // Jumping to position 5 first when far down means at most five items are animated on
            // the way back to the top.
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
