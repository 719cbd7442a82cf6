/*
 * Lists the user's coupon records for the status in its arguments, one page at a time, from
 * CouponApi.getUserCouponRecords. The page field is shared by three callers: pull-to-refresh
 * resets it to 1, the adapter's load-more callback increments it, and loadData's callbacks read
 * it. Page 1 replaces the adapter's data and later pages append to it. After a success, the footer
 * state depends on whether a full page came back. On failure, a later page is rolled back and only
 * the footer shows the error, while a failed first page shows the loading view's failed state with
 * a retry.
 */
package com.pelmevex.app73284.fragment.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.adapter.CouponListAdapter;

import java.util.List;

import app.api.CouponApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * One tab of the coupon history: the user's coupons of a status (2 used, 3 deleted, 4 expired) from
 * coupon/user-record, page by page (a tap on the footer loads the next one).
 */
public class CouponHistoryFragment extends BaseFragment {
    private CouponListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;

    public CouponHistoryFragment() {
    }

    public CouponHistoryFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // The first callback ignores the count it receives; the second is load-more.
        adapter = new CouponListAdapter(mContext, count -> {
        }, () -> {
            // Incremented before the request so that loadData asks for the next page; showError
            // undoes this on failure.
            page++;
            loadData();
        });
        RecyclerView recyclerView = viewRoot.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = viewRoot.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadData();
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        RetrofitManager.getInstance().create(CouponApi.class).getUserCouponRecords(getArguments().getInt("status"), page)
                .enqueue(new HttpCallback<BaseEntity<List<CouponBean>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<CouponBean>> entity) {
                        mLoadingView.dismissLoadingView();
                        List<CouponBean> list = entity.getData();
                        // Replacing on page 1 makes a refresh drop the old items instead of
                        // duplicating them.
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // 10 is treated as a full page: a list of 10 or more sets 1104, while a
                        // shorter or null list sets 1105.
                        adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<CouponBean>>> call, Throwable t, int err_type) {
                        showError(err_type);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<CouponBean>> entity, int ret) {
                        showError(ret);
                    }

                    @Override
                    public void onAfter() {
                        // The refresh spinner is cleared here after the request finishes.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showError(int code) {
        // Stepping the page back lets the next load-more ask for the same page again.
        if (page > 1) {
            page--;
            adapter.setFooterState(1106);
            return;
        }
        mLoadingView.showFailed(false, code);
        // A retry calls loadData with page still at 1.
        mLoadingView.setOnFailedClickListener(v -> loadData());
    }
}
