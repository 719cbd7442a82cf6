/*
 * Lists the group chats the user is in and offers a button to create a new one. init only sets up
 * the screen and the button. The list is fetched in onResume, so it reloads each time the screen
 * returns, for instance after NewGroupActivity closes. Each response replaces MyApplication's
 * group list before the rows are drawn.
 */
package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.chat.MyGroupEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.GroupApi;
import app.router.handlers.NewGroupRouteHandler;
import network.RetrofitManager;

/**
 * The group chats I am in (chatgroup/my-groups), kept as the app's group list; each row names a group and its size.
 */
public class MyGroupActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_my_group));
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setText(R.string.targetsa_new_group);
        // The route handler decides whether a new group may be made, and it is handed this
        // activity to work from.
        bottomButton.setOnClickListener(v -> new NewGroupRouteHandler().checkCanCreateGroup(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        request(RetrofitManager.getInstance().create(GroupApi.class).myGroups(1), data -> {
            // A null response becomes an empty list, which is stored too, so the app's group list
            // is cleared rather than left stale.
            List<MyGroupEntity.MyGroupList.MyGroupData> groups = data == null ? new ArrayList<>() : data.getList();
            MyApplication.setGroupEntityList(groups);
            List<String> names = new ArrayList<>();
            for (MyGroupEntity.MyGroupList.MyGroupData group : groups) {
                // Each row is the group_row format filled with the group's name and its member
                // count.
                names.add(getString(R.string.group_row, group.getName(), group.getMember_num()));
            }
            setRows(names, getString(R.string.targetsa_empty_group));
        });
    }
}
