package com.pelmevex.app73284.activity.My.fragment;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app73284.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * "All" of my collections: every collected post (favorite/list, folder 0), one title a row, paged as the list reaches
 * its end; a tap opens the post by its link.
 */
public class MyCollectFragment extends BaseFragment {
    private final BaseQuickAdapter<ModuleItemEntity> adapter = new BaseQuickAdapter<ModuleItemEntity>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
        @Override
        public void convert(BaseViewHolder helper, ModuleItemEntity item) {
            ((TextView) helper.getView(android.R.id.text1)).setText(((JSONObject) item.getData()).getString("title"));
        }
    };
    private int page = 1;
    private boolean hasMore, loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void init() {
        RecyclerView list = getContentView().findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) ->
                NavigationUtils.openUrlWithLogin(mContext, ((JSONObject) adapter.getData().get(position).getData()).getString("direct"), false));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1) && hasMore && !loading) {
                    load();
                }
            }
        });
        mLoadingView.showLoading();
        page = 1;
        load();
    }

    private void load() {
        loading = true;
        RetrofitManager.getInstance().create(UserService.class).collectList(0, page).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                List<ModuleItemEntity> feed = entity.getData() == null || entity.getData().getFeed() == null ? new ArrayList<>() : entity.getData().getFeed();
                if (page == 1 && feed.isEmpty()) {
                    mLoadingView.showEmpty(true);
                } else {
                    mLoadingView.dismissLoadingView();
                    if (page == 1) {
                        adapter.setNewData(feed);
                    } else {
                        adapter.getData().addAll(feed);
                        adapter.notifyDataSetChanged();
                    }
                }
                hasMore = feed.size() >= 10;
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                mLoadingView.showFailed(true, errType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                mLoadingView.showFailed(true, ret);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }
}
