package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import app.api.GroupApi;
import network.RetrofitManager;

/**
 * Creating a group chat. The router passes the server's quota ("limit", "max", "now" as ints), shown here; below the
 * quota the user names the group and the server makes it (chatgroup/create), giving it its IM group id.
 */
public class NewGroupActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_new_group));
        int max = getIntent().getIntExtra("max", 0);
        int now = getIntent().getIntExtra("now", 0);
        int limit = getIntent().getIntExtra("limit", 0);
        contentView.setText(getString(now < max ? R.string.targetsa_group_quota : R.string.targetsa_group_quota_full, now, max, limit));
        if (now < max) {
            showInput(getString(R.string.group_name_hint), "", getString(R.string.targetsa_new_group), v ->
                    request(RetrofitManager.getInstance().create(GroupApi.class).create(inputView.getText().toString().trim()), group -> {
                        Toast.makeText(this, group.getName(), Toast.LENGTH_SHORT).show();
                        finish();
                    }));
        }
    }
}
