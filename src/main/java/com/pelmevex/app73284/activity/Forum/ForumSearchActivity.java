package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * Searches posts by keyword (forum/search-thread), at once for the String extra "keyword" (the
 * "forumsearch" link); a tap on a result opens the post. The list scrolled to its end asks for the next
 * page, until a page comes back empty or shorter than the first.
 */
public class ForumSearchActivity extends SimpleScreenActivity {
    private final List<JSONObject> results = new ArrayList<>();
    private String keyword = "";
    private int page;
    private int pageSize;
    private boolean more;

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_search));
        searchView.setVisibility(View.VISIBLE);
        searchView.setHint(R.string.targetsa_search_hint);
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchView.getText().toString().trim());
                return true;
            }
            return false;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (more && total > 0 && first + visible >= total) {
                    more = false;
                    load(page + 1);
                }
            }
        });
        String keyword = extraString("keyword").trim();
        searchView.setText(keyword);
        search(keyword);
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        hideSoftKeyboard();
        this.keyword = keyword;
        more = false;
        load(1);
    }

    private void load(int pageIndex) {
        request(RetrofitManager.getInstance().create(ForumService.class).searchThread(keyword, 0, pageIndex, ""), data -> {
            List<JSONObject> found = feed(data);
            if (pageIndex == 1) {
                results.clear();
                pageSize = found.size();
            }
            results.addAll(found);
            page = pageIndex;
            more = !found.isEmpty() && found.size() >= pageSize;
            List<String> titles = new ArrayList<>();
            for (JSONObject o : results) {
                titles.add(label(o));
            }
            setRows(titles, getString(R.string.targetsa_empty_search));
        });
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(this, SystemPostActivity.class);
        intent.putExtra("tid", "" + results.get(position).getIntValue("tid"));
        startActivity(intent);
    }
}
