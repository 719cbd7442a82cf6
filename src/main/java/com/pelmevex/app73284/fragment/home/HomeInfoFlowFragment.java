/*
 * Shows a paged, pull-to-refresh list of modules for a column and hands the first page's data to
 * the column base class. init builds the adapter through createAdapter, wires the list wrapper and
 * loads page 1. loadPage sends request(page, cursor) and, on success, stores the cursor the server
 * returned, so each page depends on the one loaded before it. Subclasses override request or
 * createAdapter to change the source or the cards. Inside a channel the fragment subscribes to the
 * app bus and reloads on a RefreshEvent whose tag matches its channel tab.
 */
package com.pelmevex.app73284.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.util.RequestParamUtils;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

import callback.HttpCallback;
import event.RefreshEvent;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A column (or tab) that shows one info flow of modules, paged by page and the server's cursor, with
 * pull to refresh. By default it is the column's data (home/column-data of tab_id / channel_id);
 * other pages say which request gives their flow ({@link #request}).
 */
public class HomeInfoFlowFragment extends BaseColumnFragment {
    /**
     * Null until init runs; refresh, scrollToTopAndRefresh, getScrollableView and the load
     * callbacks check it before use.
     */
    public QfPullRefreshRecycleView recyclerView;
    public BaseQfDelegateAdapter adapter;
    /**
     * Cursor sent with each page request. loadPage resets it to "0" for page 1, and each
     * successful page replaces it with the cursor from the response.
     */
    public String cursor = "0";

    public static HomeInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new HomeInfoFlowFragment(), tabId, channelId, isInChannel, auth);
    }

    /** Gives [fragment] the column arguments that {@link BaseColumnFragment#readArguments} reads. */
    public static <F extends BaseColumnFragment> F withColumnArgs(F fragment, int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        // A new Bundle replaces any arguments the fragment already had, so callers that add extra
        // keys (as MultiHomeActivityFragment does) must add them after this call returns.
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", auth);
        fragment.setArguments(args);
        return fragment;
    }

    /** The request for one page of the flow. */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        // tabId and channelId come from the base class, read from the arguments. Page 1 always
        // goes out with cursor "0" because loadPage resets it first.
        return RetrofitManager.getInstance().create(HomeService.class)
                .getColumData(tabId, channelId, page, cursor, "", RequestParamUtils.INSTANCE.getCommonParams());
    }

    /** The adapter that turns this flow's modules into cards. */
    public BaseQfDelegateAdapter createAdapter() {
        // Reads the wrapper's recycled view pool and layout manager, so this can only run after
        // recyclerView is assigned, as it is in init.
        return new InfoFlowDelegateAdapter(context, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getChildFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_info_flow;
    }

    @Override
    public void init() {
        // Order matters: the wrapper must exist before createAdapter, and the adapter before the
        // divider, which takes its sub-adapters.
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        adapter = createAdapter();
        recyclerView.getRecycleView().addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        recyclerView.setLoadingView(mLoadingView)
                .setEmptyText(getString(R.string.loading_empty))
                .setOnRefreshListener(this::loadPage)
                .setAdapter(adapter);
        // Inside a channel with a head, the channel's pull reloads this page (onEvent).
        if (isInChannel) {
            // When the channel refreshes this page itself, the page's own pull gesture is turned
            // off so one pull does not start two loads.
            recyclerView.setRefreshEnabled(!ChannelFragment.isRefreshByChannel(this));
            // The registration check lets init run again without registering the same subscriber
            // twice.
            if (!MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().register(this);
            }
        }
        // Shows the loader, then starts page 1. A tap on the failure view goes through refresh,
        // which also resets the wrapper's paging.
        mLoadingView.showLoading(false);
        mLoadingView.setOnFailedClickListener(v -> refresh());
        loadPage(1);
    }

    /** The channel around this page asks the page of its tab to reload. */
    public void onEvent(RefreshEvent event) {
        // Reloads only when the event's tag equals the tag of this page's channel tab; with no
        // channel tab nothing happens.
        if (isInChannel && channelTab != null && event.getTag().equals(channelTab.getTag())) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void loadPage(int page) {
        // Page 1 always restarts from cursor "0", so a refresh drops the cursor reached on the
        // pages before.
        if (page == 1) {
            cursor = "0";
        }
        request(page, cursor).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // If the wrapper is missing, onSuc does nothing at all, and the cursor also stays
                // unchanged.
                if (recyclerView == null) {
                    return;
                }
                // Only the first page is passed to handleColumnData; later pages only add rows
                // through onLoadSuccess.
                if (page == 1) {
                    handleColumnData(entity.getData());
                }
                if (entity.getData() != null) {
                    // For example, if page 1 returns cursor X, page 2 is requested with X. When
                    // the data is null the old cursor is kept and sent again.
                    cursor = entity.getData().getCursors();
                }
                recyclerView.onLoadSuccess(entity);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                if (recyclerView != null) {
                    // A transport failure passes its error type, while onOtherRet below passes the
                    // server's return code to the same method.
                    recyclerView.onLoadFailed(errType);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                if (recyclerView != null) {
                    recyclerView.onLoadFailed(ret);
                }
            }

            @Override
            public void onAfter() {
                onLoadFinished();
            }
        });
    }

    @Override
    public void bindModule(Module module) {
        // The top bar shows only when a module is bound, and a null module also clears
        // floatEntrance, so getFloatEntrance then returns null.
        if (topBar != null) {
            topBar.setVisibility(module != null ? View.VISIBLE : View.GONE);
        }
        floatEntrance = module != null ? module.getFloat_entrance() : null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public View getScrollableView() {
        return recyclerView == null ? null : recyclerView.getRecycleView();
    }

    @Override
    public void refresh() {
        if (recyclerView != null) {
            // Resets the wrapper's paging and shows the loader before requesting page 1;
            // loadPage(1) also resets the cursor.
            recyclerView.resetPage();
            mLoadingView.showLoading(false);
            loadPage(1);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Jumps to the top first so the refresh starts from the first row.
            recyclerView.getRecycleView().scrollToPosition(0);
            recyclerView.autoRefresh(true);
        }
    }
}
