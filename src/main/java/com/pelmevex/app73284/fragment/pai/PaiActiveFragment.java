/*
 * Lists hot users for one tab, paged through QfPullRefreshRecycleView, which holds the page number
 * and the loading and failure display, while PaiService.getHotUserList supplies the data. init
 * does nothing; lazyLoad registers on the bus, builds the list, reads tab_id and makes the first
 * request. Pull refresh, load more and scrollToTopAndRefresh all go through requestHotUsers, and
 * ActiveEvent messages from the bus update single items in place.
 */
package com.pelmevex.app73284.fragment.pai;

import network.RetrofitManager;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app73284.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.pelmevex.app73284.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtil;

import callback.HttpCallback;

import retrofit2.Call;

import event.ActiveEvent;

import common.home.base.scroll.ScrollHelper;

public class PaiActiveFragment extends BaseLazyFragment implements ScrollHelper.Scrollable {
    /**
     * Zero until lazyLoad reads the tab_id argument set by newInstance.
     */
    public int tabId = 0;
    public PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Both adapter fields hold the same PaiActiveDeletgateAdapter object, assigned together in
     * initRecyclerView.
     */
    public Pai24hActiveAdapter activeAdapter;

    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;


    private void requestHotUsers() {
        // The page number comes from the recycler view itself, so resetting or advancing it there
        // decides which page is fetched.
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = RetrofitManager.getInstance().create(PaiService.class).getHotUserList(recyclerView.getmPage(), tabId);
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                recyclerView.finishLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                // Only this path and onSuc dismiss the loading view; onFail only reports to the
                // recycler view.
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(result);
            }
        });
    }

    private void initRecyclerView() {
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes item changes, such as updateItem from an ActiveEvent,
            // redraw without a change animation.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        activeAdapter = delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(delegateAdapter);

        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void refrishOrLoadMore(int type) {
                // Refresh and load more are not told apart here; the recycler view's own page
                // value decides what is fetched.
                requestHotUsers();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // tabId is read before requestHotUsers, which uses it, but after initRecyclerView, which
        // does not.
        tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        requestHotUsers();
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Past position 20 the list first jumps to row 20, so the smooth scroll covers at most
            // 20 rows; from row 150 it jumps to 20 and then animates to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After one second the footer goes to state 5, the recycler view's page is reset and
            // the first page is requested again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activeAdapter.setFooterState(5);
                    recyclerView.resetPage();
                    requestHotUsers();
                }
            }, 1000);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);

    }

    public void onEventMainThread(ActiveEvent event) {
        LogUtil.e("onEventMainThread", "24 active: " + event.isSuccess());

        // Failed events are only logged; a successful one passes its key and value to the adapter.
        if (event.isSuccess()) {
            activeAdapter.updateItem(event.getKey(), event.getValue());
        }
    }

    @Override
    public void init() {

    }
}
