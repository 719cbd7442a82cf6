package com.pelmevex.app73284.activity.My;

import android.os.Bundle;
import android.widget.AbsListView;

import com.cyrofen.base.apiservice.UserService;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * The posts in one collect folder (extras favorite_id, favorite_name), one title a row, paged as the list reaches its
 * end; a tap opens the post by its link.
 */
public class CollectFolderItemsActivity extends SimpleScreenActivity {
    private final List<String> titles = new ArrayList<>(), directs = new ArrayList<>();
    private int page = 1;
    private boolean hasMore, loading;

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getIntent().getStringExtra("favorite_name"));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !loading) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        loading = true;
        request(RetrofitManager.getInstance().create(UserService.class).collectList(getIntent().getIntExtra("favorite_id", 0), page), data -> {
            List<JSONObject> items = feed(data);
            for (JSONObject item : items) {
                titles.add(item.getString("title"));
                directs.add(item.getString("direct"));
            }
            hasMore = items.size() >= 10;
            page++;
            loading = false;
            setRows(titles, getString(R.string.profile_footer_none));
        });
    }

    @Override
    protected void onRowClick(int position) {
        NavigationUtils.openUrlWithLogin(this, directs.get(position), false);
    }
}
