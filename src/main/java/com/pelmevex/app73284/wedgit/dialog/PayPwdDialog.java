/*
 * Inflates dialog_pay_pwd and wires only the close icon. Each show clears the password field
 * first, so digits from an earlier attempt never reappear, and onCreate stops outside taps from
 * closing it.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.PayPwdEditText;

/**
 * Asks for the six-digit pay password of a withdrawal of a given amount. The caller sets the
 * finish listener on {@link #getPayPwdEditText()}.
 */
public class PayPwdDialog extends Dialog {
    private final TextView amountText;
    private final PayPwdEditText payPwdEditText;

    public PayPwdDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_pwd);
        amountText = findViewById(R.id.tv_amount);
        payPwdEditText = findViewById(R.id.et_pay_pwd);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setAmount(float amount) {
        // Two decimals: 12.5 shows as "￥12.50". String.format uses the default locale, so the
        // decimal separator follows the device.
        amountText.setText(String.format("￥%.2f", amount));
    }

    public PayPwdEditText getPayPwdEditText() {
        return payPwdEditText;
    }

    @Override
    public void show() {
        payPwdEditText.clearText();
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only outside touches are turned off; the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
    }
}
