package com.pelmevex.app73284.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.CouponApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The user's usable coupons (the "mycoupon" link, logged in), first page in the default order; a tap
 * opens the coupon's detail.
 */
public class CouponActivity extends BaseActivity {

    private final List<CouponBean> coupons = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_list);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_coupon));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        ListView listView = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, CouponDesActivity.class);
            intent.putExtra("coupon_id", coupons.get(position).getUser_coupon_id());
            startActivity(intent);
        });
        mLoadingView.showLoading();
        loadData();
    }

    private void loadData() {
        RetrofitManager.getInstance().create(CouponApi.class).getUserCoupons(0, 0, 1)
                .enqueue(new HttpCallback<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CouponEntity> entity) {
                        coupons.clear();
                        if (entity.getData() != null && entity.getData().getList() != null) {
                            coupons.addAll(entity.getData().getList());
                        }
                        adapter.clear();
                        for (CouponBean c : coupons) {
                            adapter.add(getString(R.string.targetsb_coupon_item, c.getName(), c.getAmount(), c.getExpire_time()));
                        }
                        if (coupons.isEmpty()) {
                            mLoadingView.showEmpty(true);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CouponEntity>> call, Throwable t, int err_type) {
                        mLoadingView.showFailed(err_type);
                        mLoadingView.setOnFailedClickListener(v -> loadData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CouponEntity> entity, int ret) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(v -> loadData());
                    }

                    @Override
                    public void onAfter() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
