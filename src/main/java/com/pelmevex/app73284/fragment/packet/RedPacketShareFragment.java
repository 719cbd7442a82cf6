/*
 * Shows a paged list of red-packet share records for one of two record types, fetched with
 * PackageService.getRedPacketRecord(type, page). Every load path resets or advances page and then
 * calls requestData: first show in init, pull-to-refresh, refresh(), a login event, scrolling to
 * the end, a retry click and the handler messages. The callback either replaces the adapter's data
 * on page 1 or appends to it. The fields page, type, loading and hasMore are shared by the scroll
 * listener, the handler and the callback; loading is false while a request is pending, and hasMore
 * is set from the size of the last returned list.
 */
package com.pelmevex.app73284.fragment.packet;

import network.RetrofitManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.adapter.RedPacketShareAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;

import callback.HttpCallback;

import retrofit2.Call;

/**
 * @Description 红包分享记录
 */
public class RedPacketShareFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * 界面当前页
     */
    public int page = 1;
    /**
     * 上一次请求是否已结束
     */
    public boolean loading;
    /**
     * 是否还有更多
     */
    public boolean hasMore = false;
    /**
     * 分享记录类型，在 1 和 2 之间切换
     */
    public int type = 1;
    /**
     * Receives messages from the adapter, which is given this handler in initRecyclerView. 1103
     * calls requestData with page unchanged; 1 flips type and reloads from page 1.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 加载更多
                case 1103:
                    requestData();
                    break;
                // 切换记录类型并从第一页重新加载
                case 1:
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    // Resetting page makes onSuc take the page == 1 branch, so the list for the
                    // new type replaces the old one instead of being appended to it.
                    page = 1;
                    requestData();
                    break;
            }
        }
    };

    private void requestData() {
        // Cleared before the call and set back to true in onAfter, so the scroll listener, which
        // needs loading to be true, will not start another page while this one is pending.
        loading = false;
        Call<BaseEntity<RedPacketShareEntity.DataBean>> call = RetrofitManager.getInstance().create(PackageService.class).getRedPacketRecord(type, page);
        call.enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onAfter() {
                loading = true;
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a loading view the failure is shown there, with a retry that repeats the
                // same type and page; without one only the list footer is switched to state 1106.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> baseEntity, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // Unlike onFail, this shows the ret value from the response body rather than
                    // the code argument.
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> baseEntity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }

                // Page 1 hands the whole DataBean plus the current type to setData. Later pages
                // append only its list, and null data on a later page leaves the adapter
                // unchanged.
                if (page == 1) {
                    adapter.setData(type, baseEntity.getData());
                } else if (baseEntity.getData() != null) {
                    adapter.addData(baseEntity.getData().getList());
                }

                // More than five items counts as a sign of a further page. A list of 6 sets footer
                // 1104 and hasMore true; 5 items, an empty list or null data set footer 1105 and
                // stop the scroll listener from loading more.
                if (baseEntity.getData() != null && baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter gets this fragment's handler, which is how it can post the messages handled
        // above.
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 颜色表 分别对应 蓝 绿 橙黄 红 依次轮换
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void refresh() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }

        requestData();
    }

    private void initListeners() {

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData();
            }
        });

        // recyclerView滚动监听事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last vertical delta from onScrolled; only a positive value, a move toward the end,
            // lets the idle check load more.
            private int dy = 0;
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling has stopped with the final adapter
                // position visible, for example lastVisiblePosition 19 with getItemCount() 20. No
                // request may be pending, hasMore must be set, and the last move must have been
                // toward the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                        && loading && hasMore && dy > 0) {
                    adapter.setFooterState(1103);
                    // page is advanced before the call, so requestData asks for the next page and
                    // onSuc takes the append branch.
                    page++;
                    requestData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        initRecyclerView();
        initListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Registration lets the bus deliver LoginEvent to onEvent; onDestroy undoes it.
        MyApplication.getBus().register(this);
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 登录后，重新拉取数据
     */
    public void onEvent(LoginEvent event) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        requestData();
    }

}
