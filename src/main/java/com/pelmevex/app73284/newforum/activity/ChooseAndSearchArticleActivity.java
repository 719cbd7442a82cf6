/*
 * Lists forum posts so one can be chosen as a link, either by keyword search (mode 0) or as the
 * user's own posts (mode 1, which loads at once). The mode arrives as the "me" extra, and the
 * chosen post goes back through a static listener set by navToActivity. init switches between the
 * search bar and the title bar and wires the pull-refresh list. The refresh callback and the
 * search callback both reach getData through refreshSearchData. getData sends keyWord, me, the
 * list's page and mCursor to ForumService.searchThread, and saves the cursor from each successful
 * response for the next page. Tapping an item builds an AddLinkEntity, delivers it and closes the
 * screen.
 */
package com.pelmevex.app73284.newforum.activity;

import network.RetrofitManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.entity.AddLinkEntity;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.module.listener.OnItemClickListener;

import callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

public class ChooseAndSearchArticleActivity extends BaseActivity {
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.recyclerView_search)
    QfPullRefreshRecycleView recyclerViewSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private BaseQfDelegateAdapter adapter;

    /**
     * The listener is static and is replaced on every call, so only the most recent opener gets
     * the result.
     */
    public static void navToActivity(Context context, int overMe, GetDataListener<AddLinkEntity> linkDataListener) {
        Intent intent = new Intent(context, ChooseAndSearchArticleActivity.class);
        intent.putExtra("me", overMe);
        listener = linkDataListener;
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * me 0表示是发帖页进入， 1表示是从我的跳转到这个界面的 ，然后要进行请求我的帖子数据进行展示
     */
    public int me = 0;
    public static GetDataListener<AddLinkEntity> listener;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_and_search_article);
        ButterKnife.bind(this);
        setSlideBack();
        // 0表示是发帖页进入，
        me = getIntent().getIntExtra("me", 0);

        // Mode 0 shows the search bar on a grey background; any other value shows the title bar on
        // white.
        if (me == 0) {
            searchForumBar.setVisibility(View.VISIBLE);
            title_bar.setVisibility(View.GONE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        } else {
            searchForumBar.setVisibility(View.GONE);
            title_bar.setVisibility(View.VISIBLE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        recyclerViewSearch.setLoadingView(mLoadingView);
        // The adapter shares the list's recycled view pool and layout manager.
        recyclerViewSearch.setAdapter(adapter = new BaseQfDelegateAdapter(this, recyclerViewSearch.getRecycleView().getRecycledViewPool(), recyclerViewSearch.getmLayoutManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> result, ModuleItemEntity item) {

            }

        }).setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void refrishOrLoadMore(int id) {
                // id 1 resets the cursor to "0" so the request starts over; other ids reuse the
                // cursor saved from the last successful response.
                if (id == 1) {
                    mCursor = "0";
                }
                refreshSearchData(ChooseAndSearchArticleActivity.this);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<InfoFlowListEntity>() {
            @Override
            public void itemClick(InfoFlowListEntity values, String itemType, int position, int adapterPosition) {
                // The post's title becomes introduce and its direct link becomes url, which are
                // the two fields AddFormLinkActivity fills.
                AddLinkEntity addLinkEntity = new AddLinkEntity();
                addLinkEntity.introduce = values.getTitle();
                addLinkEntity.url = values.getDirect();
                // A screen the system made again after the process ended has no listener.
                if (listener != null) {
                    listener.getData(addLinkEntity);
                }
                // The screen closes after a tap even when no listener was set.
                onBackPressed();
            }
        }, true);

        initListener();
        // Only mode 1 loads straight away, with an empty keyWord; mode 0 waits for the first
        // search.
        if (me == 1) {
            mLoadingView.showLoading(true);
            getData();
        }
    }

    /**
     * Sent with every request, load-more pages included; stays empty in mode 1.
     */
    public String keyWord = "";

    private void initListener() {
        searchForumBar.setActivity(this);
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                hideKeyboardOf(ChooseAndSearchArticleActivity.this, recyclerViewSearch);
                // Blank or whitespace-only input shows a toast and sends nothing; any other
                // keyword is stored untrimmed.
                if (keyword.trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                } else {
                    keyWord = keyword;
                    // The list and the cursor are both reset so results for a new keyword do not
                    // continue the old paging.
                    recyclerViewSearch.reset();
                    mCursor = "0";
                    mLoadingView.showLoading(true);
                    refreshSearchData(ChooseAndSearchArticleActivity.this);
                }
            }

            @Override
            public void onClean() {
            }

            @Override
            public void onTextChange(String text) {
            }
        });

        searchForumBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {
            }
        });

    }

    /**
     * Paging cursor returned by the server; "0" starts from the beginning.
     */
    String mCursor = "0";


    private void getData() {
        try {
            // Any exception thrown while building or enqueuing the call is caught and printed.
            RetrofitManager.getInstance().create(ForumService.class).searchThread(keyWord, me, recyclerViewSearch.getmPage(), mCursor)
                    .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                            mLoadingView.dismissLoadingView();
                            // The cursor is saved before the list handles the page, so the next
                            // load-more sends it.
                            mCursor = entity.getData().getCursors();
                            recyclerViewSearch.onLoadSuccess(entity);

                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int err_type) {
                            // Both failure paths pass an error code to the list's failure
                            // handling.
                            recyclerViewSearch.onLoadFailed(err_type);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                            recyclerViewSearch.onLoadFailed(code);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Static entry point that the anonymous callbacks use to run the private getData.
     */
    public static void refreshSearchData(ChooseAndSearchArticleActivity activity) {
        activity.getData();
    }

    @Override
    public void setAppTheme() {

    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Hides the soft keyboard through the window token of the given view.
     */
    public static void hideKeyboardOf(ChooseAndSearchArticleActivity activity, View v) {
        activity.hideKeyboard(v);
    }



    /**
     * Writes obj back to a JSON string and parses it as classy; it returns null when obj is not a
     * fastjson JSONObject.
     */
    public static <T> T parseData(Object obj, Class classy) {
        try {
            return (T) JSON.parseObject(((JSONObject) obj).toJSONString(), classy);
        } catch (ClassCastException e) {
            return null;
        }
    }


}
