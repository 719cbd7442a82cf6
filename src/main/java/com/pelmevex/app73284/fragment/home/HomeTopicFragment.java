/*
 * Shows a two-column staggered grid of topic feed items for one tab, paged from the column-data
 * service, with an optional header entrance that opens the topic's tag page. init registers on the
 * event bus, finds the views, attaches listeners, then loadCachedData shows any cached first page
 * before asking the server for page 1 again. Every load goes through loadTopicData, whose success
 * callback hands data to bindTopicData; that replaces or appends adapter data and advances page.
 * The fields page, cursor, loading, hasMore and request carry paging state across the refresh,
 * pre-load, event and retry paths, and cancelRequest must run before a load that should restart
 * from page 1.
 */
package com.pelmevex.app73284.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.entity.home.HomeTopicEntity;
import com.pelmevex.app73284.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.util.RequestParamUtils;
import com.pelmevex.app73284.wedgit.behavior.CommonBehavior;
import com.cyrofen.base.apiservice.HomeService;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;

import callback.HttpCallback;
import image.ImageLoader;
import image.ImageOptions;

import storage.SpHelper;

import network.RetrofitManager;

import retrofit2.Call;

import event.RefreshEvent;

import cache.ForumCache;

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "HomeTopicFragment";
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout topEntranceLayout;
    public RImageView topicIcon;
    public TextView topicName;
    public TextView topicContent;
    public CoordinatorLayout coordinatorLayout;
    public ColumnTopicAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public ForumCache cacheHelper;
    public CommonBehavior behavior;
    /**
     * Set in initViews to "topic_cache_key" followed by tabId, so each tab has its own cache
     * entry; loadCachedData and bindTopicData depend on initViews having run first.
     */
    public String cacheKey = null;
    /**
     * One-based page sent with each request; bindTopicData adds one after every bound response,
     * and cancelRequest puts it back to 1.
     */
    public int page = 1;
    /**
     * Paging cursor sent with each request; it starts as "0", is replaced by the cursor of each
     * response that gets bound, and is reset by cancelRequest.
     */
    public String cursor = "0";
    /**
     * True while a request is in flight; the pre-loader reads it through isLoading so it does not
     * start a second page request on top of the first.
     */
    public boolean loading = false;
    /**
     * Refreshed from hasModuleData on every successful response and read by the pre-loader to stop
     * asking for pages.
     */
    public boolean hasMore = true;
    /**
     * Holds only the latest call, so cancelRequest can cancel nothing older than that.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * Hook run from initViews before cacheKey is built; it does nothing here.
     */
    public void initExtra() {

    }

    @Override
    public void clearCache() {
        // cacheHelper is assigned only in loadCachedData, so clearing before that point does
        // nothing.
        if (cacheHelper != null) {
            cacheHelper.remove(cacheKey);
        }
    }

    @Override
    public void bindModule(Module module) {

    }

    @Override
    public int getLayoutId() {
        // Reads the in-channel flag from the arguments, false when the key is absent; initViews
        // and the scroll listener later read isInChannel.
        if (getArguments() != null)
            isInChannel = getArguments().getBoolean("is_in_channel", false);

        return R.layout.fragment_home_topic;
    }

    @Override
    public int getContentHeight() {
        // Reports 0 until initViews has found the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in init.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void init() {
        loadingView.showLoading(false);
        // The check keeps a second init call from registering this fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // initViews must come first: it builds cacheKey, which loadCachedData reads, and finds the
        // views the listeners are attached to.
        initViews();
        initListeners();
        loadCachedData();
    }

    private void initListeners() {
        // Posting defers turning on the spinner to the view's message queue instead of doing it
        // during this setup pass.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is on only while the list cannot scroll
                // further up, that is, while it is at its top; inside a channel the state set in
                // initViews is kept.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Pre-loader that fetches the next page using the current page and cursor; it consults
        // isLoading and hasMoreData, and is given an offset of 4 and pre-loading turned on.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public void getMoreData() {
                // Set here as well as in loadTopicData, and before the footer changes to state
                // 1103, so the flag is already true when the request starts.
                loading = true;
                adapter.setFooterState(1103);
                loadTopicData();
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }
        }));
    }


    private void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) getContentView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerview_topic);
        topEntranceLayout = getContentView().findViewById(R.id.ll_topic_top);
        topicIcon = getContentView().findViewById(R.id.smv_topic);
        topicName = getContentView().findViewById(R.id.tv_topic_name);
        topicContent = getContentView().findViewById(R.id.tv_topic_content);
        coordinatorLayout = (CoordinatorLayout) getContentView().findViewById(R.id.nested_coordinatorlayout);
        initExtra();
        // Built after initExtra, so a value that hook sets on tabId is part of the key.
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(context);
        // Two columns laid out vertically, which is why the scroll helpers below use a two-element
        // array.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The header entrance is driven by this behavior with bottom gravity, a threshold of 100,
        // a 400 ms duration and the channel flag; refresh and scrollToTopAndRefresh call show on
        // it to bring the entrance back.
        behavior = CommonBehavior.from(topEntranceLayout)
                .setGravity(Gravity.BOTTOM)
                .setInChannel(isInChannel)
                .setScrollThreshold(100)
                .setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());
        if (isInChannel) {
            // Inside a channel, pull-to-refresh is turned off whenever the channel has its own
            // header.
            swipeRefreshLayout.setEnabled(!ChannelFragment.hasChannelHeader(this));
        }
    }

    public void onEvent(LoginEvent event) {
        // A login change reloads the list from page 1, because onRefresh resets page and cursor.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Without this reset a pull-to-refresh would ask for the next page instead of page 1, and
        // an older in-flight call could still deliver its results.
        cancelRequest();
        loadTopicData();
    }

    public static HomeTopicFragment newInstance(int index, int tabId, boolean hasLoadMore, ChannelAuthEntity auth) {
        Bundle args = new Bundle();
        // The index argument is stored as "tab_id", the tabId argument as "channel_id", and
        // hasLoadMore as "is_in_channel", which getLayoutId reads back.
        args.putInt("tab_id", index);
        args.putInt("channel_id", tabId);
        args.putBoolean("is_in_channel", hasLoadMore);
        args.putSerializable("channel_auth", auth);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 处理数据逻辑
     */
    private void bindTopicData(final ModuleDataEntity.DataEntity entites, boolean isBatch) {
        // A null entity shows the empty view and leaves page unchanged. Any other entity advances
        // page by one, so the next loadTopicData asks for the following page.
        if (entites != null) {
            // Only the first page sets up the topic header, writes the cache and replaces the
            // adapter data; later pages are appended.
            if (page == 1) {
                ModuleDataEntity.DataEntity.ExtEntity extEntity = entites.getExt();
                if (extEntity != null) {
                    ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = extEntity.getTopic();
                    if (topic != null) {
                        // A show_entrance of 1 shows the entrance and pads the list top by 70 dp
                        // so the first row sits below it; any other value hides it and sets that
                        // padding to 0.
                        if (topic.getShow_entrance() == 1) {
                            topEntranceLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70.0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topEntranceLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 0.0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }
                        ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());
                        topicName.setText(topic.getName());
                        topicContent.setText(topic.getJoin_img_numStr());
                        topEntranceLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                // The topic id is sent as a string extra, for example id 42
                                // becomes "42".
                                intent.putExtra("tag_id", topic.getId() + "");
                                startActivity(intent);
                            }
                        });
                    }
                }

                // Network responses arrive with isBatch true and are cached; cached data is bound
                // with false so the same entry is not written back.
                if (isBatch) {
                    cacheHelper.put(cacheKey, entites);
                }
                adapter.setData(entites);
            } else {
                adapter.addData(entites);
            }
            page++;
        } else {
            loadingView.showEmpty(false);
        }
    }

    private void cancelRequest() {
        // page and cursor are reset even when no request exists, so every caller that reloads
        // afterwards gets page 1.
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            // findFirstVisibleItemPositions fills one slot per column. If the first column's first
            // visible item is past 11, for example 40, the list jumps to position 11 and then to
            // 0; at 5 it goes straight to 0.
            int[] lastItems = new int[2];
            lastItems = layoutManager.findFirstVisibleItemPositions(lastItems);
            if (lastItems[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void refresh() {
        try {
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            // Only starts a reload when no refresh is showing, so repeated calls during a refresh
            // do not queue extra loads.
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // After 500 ms the spinner is set again, paging is reset and page 1 is requested.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        cancelRequest();
                        loadTopicData();
                    }
                }, 500);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            // Same steps as refresh but with smooth scrolling, and everything is skipped when the
            // list view is not created yet.
            if (recyclerView != null) {
                int[] lastItems = new int[2];
                lastItems = layoutManager.findFirstVisibleItemPositions(lastItems);
                if (lastItems[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            cancelRequest();
                            loadTopicData();
                        }
                    }, 500);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadCachedData() {
        cacheHelper = ForumCache.get(context);
        // A cache entry in the older entity format is cleared
        int cacheVersion = cacheHelper.getAsObject(cacheKey) instanceof HomeTopicEntity.DataEntity ? 1 : 0;
        if (cacheVersion == 1) {
            // clear wipes the whole cache, not only this tab's key.
            cacheHelper.clear();
        }
        ModuleDataEntity.DataEntity entites = (ModuleDataEntity.DataEntity) cacheHelper.getAsObject(cacheKey);
        // With no usable cached feed, only the network request runs and the loading view stays
        // until it answers.
        if (entites == null || entites.getFeed() == null || entites.getFeed().size() == 0) {
            loadTopicData();
        } else {
            // page is set to 1 so bindTopicData takes the first-page branch; that call raises it
            // to 2, so it is set back to 1 before the network request, which then fetches page 1
            // again and replaces the cached list.
            page = 1;
            bindTopicData(entites, false);
            page = 1;
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            loadTopicData();
        }
    }

    /** The page request. init asks for page 1, so BaseLazyFragment's lazy loadData is not this. */
    public void loadTopicData() {
        loading = true;
        // Sends the stored "select_name" value, or an empty string when none is stored, as the
        // topic name.
        String topicName = SpHelper.getInstance().getString("select_name", "");
        // Stored so cancelRequest can cancel this call.
        request = RetrofitManager.getInstance()
                .create(HomeService.class)
                .getColumData(tabId, channelId, page, cursor, topicName, RequestParamUtils.INSTANCE.getCommonParams());
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entites) {
                try {
                    loadingView.dismissLoadingView();
                    // The spinner is stopped on success whether the request came from a pull, a
                    // refresh call or the pre-loader.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (entites.getData() != null) {
                        // handleColumnData is given only first-page responses.
                        if (page == 1) {
                            handleColumnData(entites.getData());
                        }

                        // Footer state 1104 and hasMore true when the response has module data;
                        // otherwise footer state 1105 and no further pre-loading.
                        if (entites.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // A first page with no module data but with a topic is not bound; the
                        // empty view is shown instead, except inside a channel that has its own
                        // header, and cursor and page stay unchanged. Every other response updates
                        // cursor and is bound with caching on.
                        if (page == 1 && !entites.getData().hasModuleData() && entites.getData().getExt() != null && entites.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!ChannelFragment.hasChannelHeader(HomeTopicFragment.this)) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                        } else {
                            cursor = entites.getData().getCursors();
                            bindTopicData(entites.getData(), true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int httpCode) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Shown for any page, including a failed pre-load; the retry click reloads
                    // with the same page and cursor.
                    loadingView.showFailed(false, httpCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            loadTopicData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entites, final int ret) {
                try {
                    // Return code 1211 shows the topic error message. For any other code the
                    // failure view appears only on page 1, so a failed later page leaves the list
                    // already shown in place, its footer saying it failed.
                    if (ret == 1211) {
                        loadingView.showEmptyMessage((getString(R.string.pai_topic_error)), false);
                    } else {
                        if (page == 1) {
                            loadingView.showFailed(false, entites.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadTopicData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clearing the flag here lets the pre-loader request the next page again.
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onEvent(RefreshEvent ev) {
        // Reacts only inside a channel, and only when the event's tag equals this fragment's
        // channel tab tag.
        if (isInChannel && channelTab != null) {
            if (ev.getTag().equals(channelTab.getTag())) {
                // Unlike refresh, this reload resets paging, jumps to the top and requests page 1
                // at once, with no spinner and no delay.
                cancelRequest();
                scrollToTop();
                loadTopicData();
            }
        }
    }
}
