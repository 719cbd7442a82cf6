/*
 * Shows one forum column as a paged feed of modules in a RecyclerView, with pull-to-refresh and a
 * top board entrance that opens the board. init registers on the event bus and builds the views.
 * If a cached first page is stored in ForumCache under "forum_cache_key" plus tabId, init shows it
 * at once and then requests fresh data. loadForumData sends a HomeService request built from the
 * shared page and cursors fields. Success replaces or appends adapter data, caches the first page
 * and advances page and cursors; a failure falls back to the cache or shows an error state. Every
 * refresh path calls resetState before requesting, so a fresh load starts again from page 1.
 */
package com.pelmevex.app73284.fragment.home;

import network.RetrofitManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.util.RequestParamUtils;
import com.pelmevex.app73284.wedgit.behavior.CommonBehavior;
import com.cyrofen.base.apiservice.HomeService;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import image.ImageLoader;
import image.ImageOptions;

import storage.SpHelper;

import retrofit2.Call;

import event.RefreshEvent;

import cache.ForumCache;

/**
 * tabId, channelId, isInChannel, loadingView, context, channelTab, pageTitle and floatEntrance are
 * used here but not declared in this class, so they come from BaseColumnFragment.
 */
public class HomeForumFragment extends BaseColumnFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.img_forum)
    RImageView img_forum;

    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;

    @BindView(R.id.tv_describe)
    TextView tv_describe;

    public CoordinatorLayout mainContentLayout;
    public boolean searchBarShown = true;
    public CommonBehavior commonBehavior; //顶部版块入口的行为控制

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter delegateAdapter;
    /**
     * Only updateFooterState reads this, for data shown from the cache. A stored first page with
     * 20 or more feed items means more may follow; for example 12 items means there is no more.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * This is true while a request is in flight. The scroll preloader reads it through isLoading
     * and will not start another request while it is set.
     */
    public boolean loading;
    /**
     * This is the next page to request. It starts at 1 and is incremented only after a successful
     * response, so a failed page is asked for again unchanged.
     */
    public int page = 1;
    /**
     * This is the paging cursor sent with each request. A successful response replaces it, and
     * resetState sets it back to "0".
     */
    public String cursors = "0";

    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request; //网络请求
    public ModuleDataEntity.DataEntity forumData; //社区页数据
    /**
     * -1 means no board info has arrived yet, and while it is -1, taps on the top entrance do
     * nothing.
     */
    public int forumId = -1;

    public ForumCache cacheHelper;
    public String cacheKey = null;
    /**
     * The preloader reads this through hasMoreData. Success sets it from hasModuleData, and cached
     * data sets it from the feed size.
     */
    public boolean hasMoreData = true;

    /**
     * Only is_in_channel is read inside this class, in getLayoutId; the other three argument keys
     * are not read here.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", auth);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // If there are no arguments, isInChannel keeps whatever value it already had; a
            // missing key reads as false.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void init() {
        // The guard stops a second registration if init runs again. onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // For example, tabId 5 gives the key "forum_cache_key5", so each tab has its own cache
        // entry.
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cacheHelper = ForumCache.get(context);
        // This must run before the cache is applied, because applyForumData writes into
        // delegateAdapter, which is created in initViews.
        initViews();
        try {
            // If the cache holds an object of another type, the cast fails and the code treats the
            // cache as empty.
            forumData = (ModuleDataEntity.DataEntity) cacheHelper.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            forumData = null;
            e.printStackTrace();
        }
        if (forumData != null) {
            // The cached page is shown with the spinner running. onAfter stops the spinner when
            // the network call ends.
            swipeRefreshLayout.setRefreshing(true);
            applyForumData();
        }
        // On first init, page is still 1, so this asks for the first page.
        loadForumData(page);

    }

    @Override
    public void bindModule(Module module) {

    }

    /**
     * The request and the onSuc and onOtherRet branches read the field page. pageIndex is read
     * only in onFail, and every caller passes page anyway.
     */
    private void loadForumData(int pageIndex) {
        // Set for a first page too, so a layout before it arrives does not make the more-loader ask for it again.
        loading = true;
        // The filter is read fresh on every request; if nothing is stored, it is the empty string.
        String newFilter = SpHelper.getInstance().getString("select_name", "");
        // The call is kept in request so that resetState can cancel it when a refresh starts.
        request = RetrofitManager.getInstance().create(HomeService.class)
                .getColumData(tabId, channelId, page, cursors, newFilter, RequestParamUtils.INSTANCE.getCommonParams());
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                try {
                    // The null check covers a callback that arrives after the views have been
                    // unbound.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Clearing loading here lets the preloader or the retry footer start the next
                    // request.
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {

                    // If the first page fails, the code shows the cached copy if there is one.
                    // Otherwise it shows a failed view, and tapping it requests page 1 again.
                    if (pageIndex == 1) {
                        forumData = (ModuleDataEntity.DataEntity) cacheHelper.getAsObject(cacheKey);
                        if (forumData == null) {
                            loadingView.showFailed(false, code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadForumData(page);
                                }
                            });
                        } else {
                            applyForumData();
                        }
                    } else {
                        // If a later page fails, only the footer changes. Tapping that footer goes
                        // through the load listener set in initViews.
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // A ret of 1211 shows the pai_topic_error text as an empty-state message and
                    // skips the footer and the cache fallback.
                    if (ret == 1211) {
                        loadingView.showEmptyMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        // Any other ret is handled the same way as a non-zero ret in onSuc: an
                        // error footer, and on page 1 the cache or the failed view.
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                        if (page == 1) {
                            forumData = (ModuleDataEntity.DataEntity) cacheHelper.getAsObject(cacheKey);
                            if (forumData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadForumData(page);
                                    }
                                });
                            } else {
                                applyForumData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // Success needs ret 0 and non-null data; everything else goes to the error
                    // branch at the end.
                    if (data.getRet() == 0 && data.getData() != null) {
                        //更新 footer状态
                        if (data.getData().hasModuleData()) {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
                            hasMoreData = true;
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
                            hasMoreData = false;
                        }

                        //刷新数据
                        if (page == 1) {
                            handleColumnData(data.getData());
                            // If the first page has no module data but does have forum ext, the
                            // method shows the empty view, or just hides the loading view when the
                            // channel handles refresh. It then returns early, so the adapter, the
                            // cache, the forum info, page and cursors are all left unchanged.
                            if (!data.getData().hasModuleData() && data.getData().getExt() != null && data.getData().getExt().getForum() != null) {  //hasModuleData为false，添加空布局
                                if (isInChannel) {
                                    if (!ChannelFragment.isRefreshByChannel(HomeForumFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            // The first page rebuilds the adapter and overwrites the cache before
                            // the new data goes in, so a later launch starts from this page.
                            delegateAdapter.clearAndRebuild();
                            cacheHelper.put(cacheKey, data.getData());
                            delegateAdapter.replaceDataEntity(data.getData());
                        } else {
                            // Later pages are appended after the existing modules.
                            delegateAdapter.addDataEntity(data.getData());
                        }

                        // Board info is applied for every page that carries ext, not only the
                        // first.
                        if (data.getData().getExt() != null) {
                            HomeColumnForumExt forumInfo = data.getData().getExt().getForumInfo();
                            applyForumInfo(forumInfo);
                        }

                        //隐藏
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);

                        // Only this point advances paging. For example, after page 1 succeeds,
                        // page becomes 2 and cursors becomes the value from the response.
                        cursors = data.getData().getCursors();
                        page++;
                    } else {
                        // This is the same fallback as onOtherRet: an error footer, and on page 1
                        // the cache or a failed view with retry.
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                        if (page == 1) {
                            forumData = (ModuleDataEntity.DataEntity) cacheHelper.getAsObject(cacheKey);
                            if (forumData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadForumData(page);
                                    }
                                });
                            } else {
                                applyForumData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Callers check that forumData is not null before calling. The method rebuilds the adapter
     * from forumData alone and sets the footer from the feed size rather than from hasModuleData;
     * for example, a feed of 25 gives LOAD_COMPLETE and hasMoreData true.
     */
    public final void applyForumData() {
        HomeColumnForumExt forumInfo = forumData.getExt() != null ? forumData.getExt().getForumInfo() : null;
        if (forumInfo != null) {
            applyForumInfo(forumInfo);
        }

        loadingView.dismissLoadingView();
        delegateAdapter.clearAndRebuild();
        delegateAdapter.addDataEntity(forumData);
        updateFooterState(forumData.getFeed().size());
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        // getView() must already return the fragment's view here, so initViews depends on the view
        // having been created.
        mainContentLayout = getView().findViewById(R.id.main_content);
        // CommonBehavior moves the top board entrance as the list scrolls, and it is told whether
        // this fragment sits inside a channel.
        commonBehavior = CommonBehavior.from(rl_top_forum)
                .setInChannel(isInChannel)
                .setScrollThreshold(80)
                .setScrollOffset(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(context);
        // The layout manager recycles child views when detached. The adapter below shares the
        // RecyclerView's recycled view pool.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // 关闭item change动画
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }

        delegateAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // A failed later page's footer (加载失败，点击重试) asks for that page again when tapped.
        delegateAdapter.setLoadListener(type -> {
            if (type == BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR) {
                loading = true;
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                loadForumData(page);
            }
        });

        // The divider is given the adapter's sub-adapters so it can decide spacing between
        // modules.
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // resetState cancels any request in flight and rewinds to page 1. The cached page
                // is redrawn right away, then page 1 is fetched.
                resetState();
                forumData = (ModuleDataEntity.DataEntity) cacheHelper.getAsObject(cacheKey);
                if (forumData != null) {
                    applyForumData();
                }
                loadForumData(page);
            }
        });

        // Inside a channel, pull-to-refresh stays off when the channel drives refresh. The scroll
        // toggle below applies only outside channels.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshByChannel(this));
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //记录上次停留的位置
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // searchBarShown starts true. The first time scrolling goes idle, the loading view
                // is dismissed once and the flag flips; nothing in this class sets it back to
                // true.
                if (searchBarShown && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    searchBarShown = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    // Pull-to-refresh is enabled only while the first item is fully visible, so a
                    // downward drag in mid-list scrolls instead of refreshing.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

        });

        // Preloads the next page 4 items before the end. loading is set by each request and cleared in
        // onAfter, and together with hasMoreData it stops duplicate or useless requests.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public void getMoreData() {
                loading = true;
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                loadForumData(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

        }));

        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If board info has not arrived yet, the tap is ignored. The board id is passed as
                // a string, so fid 37 is sent as "37".
                if (forumId != -1) {
                    Intent intent = new Intent(context,ForumPlateActivity.class);
                    intent.putExtra("fid",forumId+"");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * null is ignored. show_entrance 1 shows the top entrance and pads the list 70dp so its first
     * item sits below it; any other value hides it and removes the padding. An empty logo shows
     * the default board picture; an empty description is hidden.
     */
    public final void applyForumInfo(HomeColumnForumExt forumInfo) {
        if (forumInfo != null) {
            if (forumInfo.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }

            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            tv_describe.setVisibility(StringUtils.isEmpty(forumInfo.getDescrip()) ? View.GONE : View.VISIBLE);
            if (!StringUtils.isEmpty(forumInfo.getLogo())) {
                ImageLoader.INSTANCE.loadImage(img_forum, forumInfo.getLogo(), ImageOptions
                        .Companion
                        .placeholder(R.mipmap.icon_forum_default)
                        .error(R.mipmap.icon_forum_default)
                        .build());
            } else {
                img_forum.setImageResource(R.mipmap.icon_forum_default);
            }
            // Once this is set, the top entrance opens this board.
            forumId = forumInfo.getFid();
        }

    }

    //重置状态 page,cursors
    private void resetState() {
        // hasMoreData and loading are not reset here; the next response or onAfter updates them.
        page = 1;
        cursors = "0";
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * If the first visible position is past 20, the list jumps to 20 first and then to 0; both
     * jumps are instant.
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public View getScrollableView() {
        // Returns null, so no scrollable view is offered to callers.
        return null;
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
    public void clearCache() {
        // Only this tab's entry is removed. Before init, cacheHelper is null and nothing happens.
        if (cacheHelper != null) {
            cacheHelper.remove(cacheKey);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    private void updateFooterState(int size) {
        // A size from List.size() is never negative, so one of the two branches always runs.
        if (size >= PAGE_SIZE) {
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
            hasMoreData = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
            hasMoreData = false;
        }
    }

    @Override
    public int getContentHeight() {
        // This returns 0 before the views are bound or after they are unbound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }


    /**
     * Scrolls to the top, shows the entrance and starts the spinner, then resets and loads page 1
     * after one second. If a refresh is already running, nothing new is scheduled, so repeated
     * calls do not stack requests.
     */
    @Override
    public void refresh() {
        try {
            scrollToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }

            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // Handler() with no arguments uses the looper of the calling thread, so refresh
                // must be called on a thread that has a looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetState();
                        loadForumData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > 20) { //当前显示20条以后就快速滚动到第20条
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetState();
                            loadForumData(page);
                        }
                    }, 1000);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message with what == 1 requests the current page again. onSuc also posts its delayed
     * loading dismissal through this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    loadForumData(page);
                    break;
            }
        }
    };

    /**
     * This reacts only inside a channel, and only when the event tag matches this tab's tag. It
     * reloads page 1 at once, without the spinner or the one-second delay that refresh uses.
     */
    public void onEvent(RefreshEvent event) {
        if (isInChannel && channelTab != null) {
            if (event.getTag().equals(channelTab.getTag())) {
                resetState();
                scrollToTop();
                loadForumData(page);
            }
        }
    }
}
