package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * Creating a group chat. The router passes the server's quota ("limit", "max", "now" as ints),
 * shown here; the group itself is made in the IM service, which cannot be had here.
 */
public class NewGroupActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_new_group));
        int max = getIntent().getIntExtra("max", 0);
        int now = getIntent().getIntExtra("now", 0);
        int limit = getIntent().getIntExtra("limit", 0);
        contentView.setText(getString(now < max ? R.string.targetsa_group_quota : R.string.targetsa_group_quota_full, now, max, limit));
    }
}
