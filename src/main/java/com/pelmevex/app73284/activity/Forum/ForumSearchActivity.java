package com.pelmevex.app73284.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Searches posts by keyword (forum/search-thread), at once for the String extra "keyword" (the
 * "forumsearch" link), within the board of the extra "category_id" when given (a board's search button),
 * else in every board. The results are the info flow's post rows (title, author, time, counts, pictures);
 * a tap on one opens the post. The list scrolled to its end asks for the next page, until a page comes
 * back empty.
 */
public class ForumSearchActivity extends SimpleScreenActivity {
    private QfPullRefreshRecycleView results;
    private LoadingView state;
    private String keyword = "";
    private String cursor = "0";
    private String fid;
    /** Counts the searches, so that a page of an earlier search arriving late is dropped. */
    private int searches;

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
        // the post rows in place of the plain list, with their own loading / empty / failed state, so the
        // search box stays usable
        results = new QfPullRefreshRecycleView(this);
        results.setId(listView.getId());
        ViewGroup page = (ViewGroup) listView.getParent();
        page.addView(results, page.indexOfChild(listView), listView.getLayoutParams());
        page.removeView(listView);
        state = new LoadingView(this);
        results.addView(state);
        InfoFlowDelegateAdapter adapter = new InfoFlowDelegateAdapter(this, results.getRecycleView().getRecycledViewPool(), results.getmLayoutManager());
        results.getRecycleView().addItemDecoration(new ModuleDivider(this, adapter.getAdapters()));
        results.setLoadingView(state).setEmptyText(getString(R.string.targetsa_empty_search)).setRefreshEnabled(false)
                .setOnRefreshListener(this::load).setAdapter(adapter);
        fid = extraString("category_id");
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
        searches++;
        results.reset();
        state.showLoading(false);
        load(1);
    }

    private void load(int page) {
        int search = searches;
        if (page == 1) {
            cursor = "0";
        }
        ForumService forum = RetrofitManager.getInstance().create(ForumService.class);
        forum.searchThread(keyword, 0, page, cursor, fid.isEmpty() ? null : fid).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                if (search == searches) {
                    cursor = entity.getData() == null ? cursor : entity.getData().getCursors();
                    results.onLoadSuccess(entity);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                if (search == searches) {
                    results.onLoadFailed(errType);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                if (search == searches) {
                    results.onLoadFailed(ret);
                }
            }
        });
    }
}
