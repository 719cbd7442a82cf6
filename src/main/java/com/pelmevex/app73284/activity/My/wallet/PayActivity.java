package com.pelmevex.app73284.activity.My.wallet;

import android.os.Bundle;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.wallet.PayResultEntity;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import app.api.PaymentApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Pays an order ("pay_info": the order id). The order is shown from payment/info-for-pay. The
 * payment services cannot be had here, so paying never succeeds: after the attempt
 * (payment/pay) the screen posts a PayResultEvent that is not 9000 (paid) and closes.
 */
public class PayActivity extends SimpleScreenActivity {
    /** resultCode of a PayResultEvent for an order that was not paid (9000 would mean paid). */
    static final int RESULT_NOT_PAID = -1;
    private int orderId;

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_pay));
        orderId = getIntent().getIntExtra("pay_info", 0);
        PaymentApi api = RetrofitManager.getInstance().create(PaymentApi.class);
        request(api.getPayInfo(orderId, 0), data -> {
            contentView.setText(getString(R.string.targetsa_order_text, orderId, data == null ? "" : data.getAmount()));
            showAction(getString(R.string.targetsa_pay), v -> pay(api));
        });
    }

    private void pay(PaymentApi api) {
        actionButton.setEnabled(false);
        api.pay(orderId, 0, "", 0).enqueue(new HttpCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> entity) {
                notPaid(getString(R.string.targetsa_pay_unavailable));
            }

            @Override
            public void onFail(Call<BaseEntity<PayResultEntity.PayResultData>> call, Throwable t, int err_type) {
                notPaid(getString(R.string.targetsa_request_failed));
            }

            @Override
            public void onOtherRet(BaseEntity<PayResultEntity.PayResultData> entity, int ret) {
                notPaid(entity.getText());
            }
        });
    }

    private void notPaid(String text) {
        PayResultEvent event = new PayResultEvent();
        event.setOrderId(orderId);
        event.setResultCode(RESULT_NOT_PAID);
        event.setResultText(text);
        DefaultBus.post(event);
        showToast(text);
        finish();
    }
}
