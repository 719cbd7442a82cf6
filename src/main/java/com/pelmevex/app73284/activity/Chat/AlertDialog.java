package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * A message ("title", "msg" extras) with a confirm button, opened through the router; confirming
 * answers RESULT_OK to a caller that waits for a result.
 */
public class AlertDialog extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        showForm(TextUtils.isEmpty(title) ? getString(R.string.targetsa_tip) : title);
        contentView.setText(getIntent().getStringExtra("msg"));
        showAction(getString(R.string.targetsa_confirm), v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
