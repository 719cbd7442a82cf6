/*
 * Shows today's hot posts as a list of titles, and a tap opens that post in SystemPostActivity.
 * init asks DailyRecommendApi for page 1 only. The callback stores the posts in posts and builds
 * the titles in the same order, so a row's position is also its post's index in onRowClick. A null
 * answer leaves posts empty, and the empty-post text is shown instead.
 */
package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.home.HomeHotEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.DailyRecommendApi;
import network.RetrofitManager;

/**
 * Today's hot posts (message/daily-recommend); a tap opens the post.
 */
public class HomeHotActivity extends SimpleScreenActivity {
    private final List<HomeHotEntity> posts = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_home_hot));
        request(RetrofitManager.getInstance().create(DailyRecommendApi.class).getDailyRecommend(1), data -> {
            List<String> titles = new ArrayList<>();
            if (data != null) {
                posts.addAll(data);
            }
            for (HomeHotEntity post : posts) {
                titles.add(post.getTitle());
            }
            setRows(titles, getString(R.string.targetsa_empty_post));
        });
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(this, SystemPostActivity.class);
        // The tid goes out as a String extra, made by concatenating it with an empty string.
        intent.putExtra("tid", "" + posts.get(position).getTid());
        startActivity(intent);
    }
}
