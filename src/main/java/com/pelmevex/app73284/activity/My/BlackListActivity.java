/*
 * Shows the blacklist as a plain list of user names. Each time the screen resumes, it fetches the
 * list again, replaces the kept users, and shows their names, or the empty text when there are
 * none. The rows and users share positions, so a tap opens the home page of the user at that
 * index.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * The users on my blacklist (user/blacklist-list); a tap opens the user's home page.
 */
public class BlackListActivity extends SimpleScreenActivity {
    /**
     * In the same order as the rows set in onResume; onRowClick indexes into it.
     */
    private final List<CommonUserEntity> users = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_blacklist));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so a user removed elsewhere is gone when the user comes
        // back to this screen.
        request(RetrofitManager.getInstance().create(UserService.class).blackList(), list -> {
            List<String> names = new ArrayList<>();
            users.clear();
            // A null list is treated as empty, which shows the empty text.
            if (list != null) {
                users.addAll(list);
            }
            for (CommonUserEntity user : users) {
                names.add(user.getUsername());
            }
            setRows(names, getString(R.string.targetsa_empty_blacklist));
        });
    }

    @Override
    protected void onRowClick(int position) {
        // The user id is passed as a string extra.
        startActivity(new Intent(this, PersonHomeActivity.class).putExtra("uid", String.valueOf(users.get(position).getUser_id())));
    }
}
