package com.pelmevex.app73284.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * Buying gold for the logged-in user. Payment cannot happen here: buying answers that nothing
 * was paid.
 */
public class MyWalletPurchaseActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_buy_gold));
        showInput(getString(R.string.targetsa_gold_hint), "", getString(R.string.targetsa_buy), v -> showToast(getString(R.string.targetsa_pay_unavailable)));
        inputView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
    }
}
