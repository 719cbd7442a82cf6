/*
 * Loads one collect folder's posts a page at a time and shows them in a RecyclerView driven by the
 * info flow adapter. init replaces the base screen's plain list with that RecyclerView and starts
 * the first load. A scroll listener starts the next load when the list cannot scroll further down,
 * but only if the last page was full and no load is running. Each load appends its posts and
 * advances the page number.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.module.base.ModuleDivider;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;

import network.RetrofitManager;

/**
 * The posts in one collect folder (extras favorite_id, favorite_name) as the info flow's post rows (title, author,
 * time, counts, pictures), paged as the list reaches its end; a tap on a row opens the post.
 */
public class CollectFolderItemsActivity extends SimpleScreenActivity {
    private InfoFlowDelegateAdapter adapter;
    /**
     * The next page to ask for; starts at 1.
     */
    private int page = 1;
    /**
     * hasMore is false until the first page returns. loading stops a second request from starting
     * while one is in flight.
     */
    private boolean hasMore, loading;

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getIntent().getStringExtra("favorite_name"));
        // the post rows in place of the plain list
        RecyclerView list = new RecyclerView(this);
        // The new list takes the old list's id, its place in the parent and its layout params, so
        // the layout around it does not change.
        list.setId(listView.getId());
        ViewGroup parent = (ViewGroup) listView.getParent();
        parent.addView(list, parent.indexOfChild(listView), listView.getLayoutParams());
        parent.removeView(listView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(this, list.getRecycledViewPool(), layoutManager);
        list.addItemDecoration(new ModuleDivider(this, adapter.getAdapters()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached.
                if (!view.canScrollVertically(1) && hasMore && !loading) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        loading = true;
        request(RetrofitManager.getInstance().create(UserService.class).collectList(getIntent().getIntExtra("favorite_id", 0), page), data -> {
            int items = feed(data).size();
            if (items > 0) {
                adapter.addDataEntity(data);
            }
            // A page of 10 or more items counts as full. For example, 7 items end the paging,
            // while 10 leave hasMore true, so the next scroll to the bottom asks for the next
            // page.
            hasMore = items >= 10;
            // The page number advances even when the page came back empty.
            page++;
            loading = false;
            // The empty text shows only when no module has arrived at all; an empty later page
            // after some content does not show it.
            if (adapter.getModules().isEmpty()) {
                mLoadingView.showEmpty(getString(R.string.profile_footer_none), true);
            }
        });
    }
}
