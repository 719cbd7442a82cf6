package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.Pai.RewardActivity;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.RankInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.RewardApi;
import network.RetrofitManager;
import user.UserManager;

/**
 * Who rewarded a post, most gold first (reward/reward-list). Extras: "tid" (int), "type" (1 post,
 * 2 other content), "type_header" (title text), "data" (RewardDataEntity, optional: shows the reward
 * button, which opens RewardActivity with it). A row opens the rewarder's home. The list scrolled to
 * its end asks for the next page while fewer rows than the total are held.
 */
public class RankListActivity extends SimpleScreenActivity {
    private final List<RankInfoEntity.RankItem> items = new ArrayList<>();
    private int type;
    private String tid;
    private int page;
    private int total;
    private boolean loading;

    @Override
    protected void init(Bundle savedInstanceState) {
        String header = getIntent().getStringExtra("type_header");
        showList(TextUtils.isEmpty(header) ? getString(R.string.targetsa_reward_rank) : header);
        type = getIntent().getIntExtra("type", 1);
        tid = "" + getIntent().getIntExtra("tid", 0);
        RewardDataEntity reward = (RewardDataEntity) getIntent().getSerializableExtra("data");
        if (reward != null) {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setText(R.string.targetsb_reward);
            bottomButton.setOnClickListener(v -> startActivity(UserManager.getInstance().isLogin()
                    ? new Intent(this, RewardActivity.class).putExtra("data", reward) : new Intent(this, LoginActivity.class)));
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && items.size() < total) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    /** Asks for the page after the last one held and appends its rows. */
    private void loadPage() {
        loading = true;
        request(RetrofitManager.getInstance().create(RewardApi.class).getRewardList(type, tid, page + 1), data -> {
            loading = false;
            page++;
            List<String> names = new ArrayList<>(rows);
            if (data != null) {
                items.addAll(data.getList());
                // a page without rows ends the list, whatever the total says
                total = data.getList().isEmpty() ? items.size() : data.getTotal();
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
