package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * Searches posts by keyword (forum/search-thread), at once for the String extra "keyword" (the
 * "forumsearch" link); a tap on a result opens the post.
 */
public class ForumSearchActivity extends SimpleScreenActivity {
    private final List<JSONObject> results = new ArrayList<>();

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
        String keyword = extraString("keyword").trim();
        searchView.setText(keyword);
        search(keyword);
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        hideSoftKeyboard();
        request(RetrofitManager.getInstance().create(ForumService.class).searchThread(keyword, 0, 1, ""), data -> {
            results.clear();
            results.addAll(feed(data));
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
