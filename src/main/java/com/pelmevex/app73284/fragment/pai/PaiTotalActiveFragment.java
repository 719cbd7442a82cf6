/*
 * Lazily loaded fragment showing the total activity list with pull-to-refresh and load-more on
 * scroll. initLazyData registers with the bus, builds the list and calls requestData. requestData
 * only marks that no more data exists and, on the first load, updates the inherited loading view.
 * Swipe refresh, reaching the list's end while idle, and a 1204 message on the handler all call
 * requestData and set the adapter footer to state 5. Bus events flagged as total activity update
 * one adapter item by key. onDestroy removes pending messages and releases the references.
 */
package com.pelmevex.app73284.fragment.pai;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseLazyFragment;
import com.pelmevex.app73284.fragment.pai.adapter.PaiTotalActiveAdapter;

import lib.base.app.event.PaiActiveEvent;
import com.wangjing.utilslibrary.LogUtil;

/**
 * 类描述：总活跃度的fragment界面
 */
@Deprecated
public class PaiTotalActiveFragment extends BaseLazyFragment {

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Checked by requestData to decide whether to update the loading view. It starts true and is
     * not changed in this class.
     */
    public boolean isFirstLoad = true;
    public int pageNumber;
    /**
     * Gates load-more in the scroll listener. requestData sets it to false, so after the first
     * request, scrolling to the end does not request again.
     */
    public boolean hasMoreData = true;
    public LinearLayoutManager layoutManager;
    public PaiTotalActiveAdapter adapter;
    /**
     * Passed to the adapter in initRecyclerView, so messages with what 1204 can be posted from
     * there as well as from here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // requestData runs before the footer is set, which is the reverse of the swipe and
                // scroll paths. The end state is the same because requestData does not touch the
                // footer.
                case 1204://加载
                    requestData();
                    adapter.setFooterState(5);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paitotalhactive;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLazyData() {
        // This registration is balanced only by the unregister in onDestroy, so events can arrive
        // while the view is hidden but not yet destroyed.
        MyApplication.getBus().register(this);
        initRecyclerView();
        requestData();
    }

    public final void requestData() {
        //无更多
        hasMoreData = false;
        if (isFirstLoad) {
            // showLoading is called on loadingView inherited from the base class, only while
            // isFirstLoad is true.
            loadingView.showLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending 1204 messages are removed before the handler and adapter are nulled. Otherwise a
        // queued message could run requestData and call setFooterState on a null adapter after
        // teardown.
        handler.removeMessages(1204);
        handler = null;
        adapter = null;
        layoutManager = null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(PaiActiveEvent pbus) {
        LogUtil.log("onEventMainThread", "total active: " + pbus.isTotalActive());
        if (pbus.isTotalActive()) {
            // Events whose total-active flag is false are ignored here. The update goes to
            // whichever item the adapter matches with the given key.
            adapter.updateItem(pbus.getItemKey(), pbus.getItemValue());
        }

    }

    public final void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is set before pageNumber is reset to 1 and data is requested again.
                adapter.setFooterState(5);
                pageNumber = 1;
                requestData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                int lastPosition = layoutManager.findLastVisibleItemPosition() + 1;
                // Requiring the idle state means load-more fires once, when a fling or drag ends,
                // not on every scroll step past the end.
                if (lastPosition == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (hasMoreData) {
                        adapter.setFooterState(5);
                        requestData();
                    }
                }
            }
        });
    }

    public final void initRecyclerView() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Listeners dereference layoutManager and adapter, so both are created before
        // initListeners at the end of this method.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the fragment's handler, which lets it post messages back into
        // handleMessage.
        adapter = new PaiTotalActiveAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        initListeners();
    }
}
