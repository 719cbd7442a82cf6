package com.pelmevex.app73284.activity.Chat;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * The request to join a group: the applicant writes a reason, and sending it answers RESULT_OK
 * with the reason under "reason".
 */
public class ApplyAddGroupActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_apply_group));
        showInput(getString(R.string.targetsa_apply_reason_hint), "", getString(R.string.targetsa_send), v -> {
            setResult(RESULT_OK, new Intent().putExtra("reason", inputView.getText().toString().trim()));
            finish();
        });
    }
}
