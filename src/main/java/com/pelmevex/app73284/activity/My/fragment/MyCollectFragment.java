/*
 * Shows the collected posts of folder 0 as info-flow rows, fetched from UserService.collectList
 * one page at a time. The first page is requested from init behind the loading view, and each
 * later page is requested from the scroll listener when the list reaches its end. The fields page,
 * hasMore and loading are shared by the scroll listener and the request callback. page says what
 * to ask for next, hasMore says whether to ask at all, and loading stops overlapping requests. A
 * first page that comes back empty shows the empty state instead of the list.
 */
package com.pelmevex.app73284.activity.My.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * "All" of my collections: every collected post (favorite/list, folder 0) as the info flow's post rows (title, author,
 * time, counts, pictures), paged as the list reaches its end; a tap on a row opens the post.
 */
public class MyCollectFragment extends BaseFragment {
    private InfoFlowDelegateAdapter adapter;
    /**
     * Number of the next page to request; onSuc moves it forward and init resets it to 1.
     */
    private int page = 1;
    /**
     * hasMore starts false, so scrolling does nothing until the first page arrives; loading is
     * true from the moment a request is sent until its onAfter runs.
     */
    private boolean hasMore, loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void init() {
        RecyclerView list = getContentView().findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        list.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(mContext, list.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        // The divider is given the adapter's sub-adapters, so it can only be added after the
        // adapter has been created.
        list.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) turns false once the last row is fully shown; the two
                // flags then allow only one request per page.
                if (!view.canScrollVertically(1) && hasMore && !loading) {
                    load();
                }
            }
        });
        mLoadingView.showLoading();
        // a failed page (加载失败，点击重试) is asked for again when tapped
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading();
            load();
        });
        // Resetting to page 1 makes the first response clear and rebuild the adapter rather than
        // append to it.
        page = 1;
        load();
    }

    private void load() {
        // Set before enqueue, so scroll events that fire during the request do not start a second
        // one.
        loading = true;
        RetrofitManager.getInstance().create(UserService.class).collectList(0, page).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Null data or a null feed counts as an empty page, so the size checks below never
                // see null.
                List<ModuleItemEntity> feed = entity.getData() == null || entity.getData().getFeed() == null ? new ArrayList<>() : entity.getData().getFeed();
                // Only an empty first page shows the empty state; an empty later page takes the
                // else branch and adds nothing visible.
                if (page == 1 && feed.isEmpty()) {
                    mLoadingView.showEmpty(true);
                } else {
                    mLoadingView.dismissLoadingView();
                    if (page == 1) {
                        adapter.clearAndRebuild();
                    }
                    adapter.addDataEntity(entity.getData());
                }
                // Ten or more rows count as a full page that may have a successor; for example, 7
                // rows stops further paging. page goes up even when the page is empty.
                hasMore = feed.size() >= 10;
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                // page is not advanced on failure, so the retry tap asks for the same page again.
                mLoadingView.showFailed(true, errType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                mLoadingView.showFailed(true, ret);
            }

            @Override
            public void onAfter() {
                // Clears the guard so the next bottom-of-list scroll can request again.
                loading = false;
            }
        });
    }
}
