package com.pelmevex.app73284.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.HomeService;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.RetrofitManager;

/**
 * A special topic ("sid", int): the posts of its channel (home/column-data); a tap opens the post.
 */
public class HomeSpecialTopicActivity extends SimpleScreenActivity {
    /**
     * Set by the app when it comes back from the background with this screen on top: a full-screen
     * ad is due. No ad service can be had here, so the screen only clears it.
     */
    public static boolean needShowFullAd;
    private final List<JSONObject> posts = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_special_topic));
        int sid = getIntent().getIntExtra("sid", 0);
        request(RetrofitManager.getInstance().create(HomeService.class).getColumData(0, sid, 1, "", "", new HashMap<>()), data -> {
            posts.addAll(feed(data));
            List<String> titles = new ArrayList<>();
            for (JSONObject o : posts) {
                titles.add(label(o));
            }
            setRows(titles, getString(R.string.targetsa_empty_post));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        needShowFullAd = false;
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(this, SystemPostActivity.class);
        intent.putExtra("tid", "" + posts.get(position).getIntValue("tid"));
        startActivity(intent);
    }
}
