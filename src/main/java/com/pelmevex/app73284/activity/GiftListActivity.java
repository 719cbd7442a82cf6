package com.pelmevex.app73284.activity;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app73284.R;

import java.util.ArrayList;

/**
 * The gifts given to a post ("target_id", "author_id", "from_type": 1 post, 2 other content).
 * No service lists them here, so the list is empty; "send a gift" answers RESULT_OK, and the
 * caller then opens the gift dialog.
 */
public class GiftListActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_gift_list));
        setRows(new ArrayList<>(), getString(R.string.targetsa_empty_gift));
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setText(R.string.targetsa_send_gift);
        bottomButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
