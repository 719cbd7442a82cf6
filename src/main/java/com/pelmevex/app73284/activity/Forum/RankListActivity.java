package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.RankInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.RewardApi;
import network.RetrofitManager;

/**
 * Who rewarded a post, most gold first (reward/reward-list). Extras: "tid" (int), "type" (1 post,
 * 2 other content), "type_header" (title text). A row opens the rewarder's home.
 */
public class RankListActivity extends SimpleScreenActivity {
    private final List<RankInfoEntity.RankItem> items = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        String header = getIntent().getStringExtra("type_header");
        showList(TextUtils.isEmpty(header) ? getString(R.string.targetsa_reward_rank) : header);
        int type = getIntent().getIntExtra("type", 1);
        String tid = "" + getIntent().getIntExtra("tid", 0);
        request(RetrofitManager.getInstance().create(RewardApi.class).getRewardList(type, tid, 1), data -> {
            List<String> names = new ArrayList<>();
            if (data != null) {
                items.addAll(data.getList());
                for (RankInfoEntity.RankItem item : data.getList()) {
                    names.add(getString(R.string.targetsa_rank_row, names.size() + 1,
                            item.getUser() == null ? "" : item.getUser().getNickname(), item.getGold()));
                }
            }
            setRows(names, getString(R.string.targetsa_empty_reward));
        });
    }

    @Override
    protected void onRowClick(int position) {
        RankInfoEntity.RankItem item = items.get(position);
        if (item.getUser() != null) {
            startActivity(new Intent(this, PersonHomeActivity.class).putExtra("uid", String.valueOf(item.getUser().getUser_id())));
        }
    }
}
