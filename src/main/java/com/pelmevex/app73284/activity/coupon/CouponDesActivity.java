/*
 * Shows the loading view, requests the coupon from CouponApi.getUserCoupon by the coupon_id extra,
 * and fills one TextView through a format string. The string takes name, amount, minimum amount,
 * get time, expiry time and key. The loading view reports every other outcome: empty for a null
 * body, a network error with a retry, or the server's text on other return codes.
 */
package com.pelmevex.app73284.activity.coupon;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;

import app.api.CouponApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * One coupon of the user, opened with the int extra "coupon_id" (a user_coupon_id); it is loaded with
 * its redeem key, shown while the coupon is usable.
 */
public class CouponDesActivity extends BaseActivity {

    /**
     * Assigned in init before loadData runs, because the callback writes into it.
     */
    private TextView tvContent;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_coupon_detail));
        tvContent = findViewById(R.id.tv_content);
        mLoadingView.showLoading();
        // A missing extra defaults to 0, which is still sent as the id.
        loadData(getIntent().getIntExtra("coupon_id", 0));
    }

    private void loadData(int couponId) {
        RetrofitManager.getInstance().create(CouponApi.class).getUserCoupon(couponId, 1)
                .enqueue(new HttpCallback<BaseEntity<CouponBean>>() {
                    @Override
                    public void onSuc(BaseEntity<CouponBean> entity) {
                        CouponBean c = entity.getData();
                        // A successful call with no data is shown as empty rather than as a
                        // failure.
                        if (c == null) {
                            mLoadingView.showEmpty(true);
                            return;
                        }
                        // Dismissed only once data is in hand, so the text never sits behind the
                        // loading view.
                        mLoadingView.dismissLoadingView();
                        tvContent.setText(getString(R.string.targetsb_coupon_detail_format, c.getName(), c.getAmount(),
                                c.getMin_amount(), c.getGet_time(), c.getExpire_time(), c.getQr_key()));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CouponBean>> call, Throwable t, int err_type) {
                        mLoadingView.showFailed(err_type);
                        // Retry reloads with the same id this call used.
                        mLoadingView.setOnFailedClickListener(v -> loadData(couponId));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CouponBean> entity, int ret) {
                        // Shows the server's message; no retry listener is set on this path.
                        mLoadingView.showFailed(true, entity.getText());
                    }
                });
    }
}
