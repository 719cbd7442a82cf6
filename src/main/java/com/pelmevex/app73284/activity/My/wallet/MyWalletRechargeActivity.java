/*
 * Lets the user top up the wallet balance. A decimal amount typed into a FormLayout is checked,
 * sent to the wallet recharge call, and the returned order id is handed to PayActivity as
 * "pay_info". recharge() runs only from the button, which init creates after amountField.
 */
package com.pelmevex.app73284.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.pelmevex.app73284.wedgit.FormLayout;

import app.api.WalletApi;
import callback.ToastCallback;
import network.RetrofitManager;

/**
 * Tops the balance up: the amount becomes an order (wallet/recharge) that the pay screen pays.
 */
public class MyWalletRechargeActivity extends BaseActivity {
    private EditText amountField;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        FormLayout form = new FormLayout(this, "余额充值");
        amountField = form.addField("请输入充值金额（元）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        form.addButton("去支付", v -> recharge());
        setContentView(form.inScrollView());
    }

    private void recharge() {
        String amount = amountField.getText().toString().trim();
        try {
            // parseDouble throws on empty or non-numeric text, and zero or negative amounts are
            // sent to the same catch, so "0", "" and "abc" all get the toast.
            if (Double.parseDouble(amount) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The server gets the trimmed text, not the parsed number. On success this form closes, so
        // going back from the pay screen skips it.
        RetrofitManager.getInstance().create(WalletApi.class).recharge(amount).enqueue(new ToastCallback<BaseEntity<CreateOrderEntity.DataEntity>>(this) {
            @Override
            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                Intent intent = new Intent(MyWalletRechargeActivity.this, PayActivity.class);
                intent.putExtra("pay_info", entity.getData().getOrder_id());
                startActivity(intent);
                finish();
            }
        });
    }
}
