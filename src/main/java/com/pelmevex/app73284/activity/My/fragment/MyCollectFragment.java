package com.pelmevex.app73284.activity.My.fragment;

import android.widget.TextView;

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

import java.util.ArrayList;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * "All" of my collections: every collected post (favorite/list, folder 0), one title a row.
 */
public class MyCollectFragment extends BaseFragment {
    private final BaseQuickAdapter<ModuleItemEntity> adapter = new BaseQuickAdapter<ModuleItemEntity>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
        @Override
        public void convert(BaseViewHolder helper, ModuleItemEntity item) {
            ((TextView) helper.getView(android.R.id.text1)).setText(((JSONObject) item.getData()).getString("title"));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void init() {
        RecyclerView list = getContentView().findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        mLoadingView.showLoading();
        RetrofitManager.getInstance().create(UserService.class).collectList(0, 1).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                if (entity.getData() == null || entity.getData().getFeed() == null || entity.getData().getFeed().isEmpty()) {
                    mLoadingView.showEmpty(true);
                } else {
                    mLoadingView.dismissLoadingView();
                    adapter.setNewData(entity.getData().getFeed());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                mLoadingView.showFailed(true, errType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                mLoadingView.showFailed(true, ret);
            }
        });
    }
}
