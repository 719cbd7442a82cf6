/*
 * Shows one paged list of modules for a tribe and tab, fetched lazily through
 * TribeApi.getTribeIndex. newInstance stores the tab id and tribe id in the arguments, and init
 * reads them back before it sets up the pull-refresh list. lazyLoad shows the loading view and
 * fetches the first page. Each request sends the list's current page and the cursor from the
 * previous reply, and refresh resets both to start over.
 */
package com.pelmevex.app73284.fragment.circle;

import network.RetrofitManager;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import callback.HttpCallback;

import java.util.List;

import app.api.TribeApi;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public int tabId =-1;
    public  int tribeId = -1;
    /**
     * Paging token sent with each request. "0" asks from the start, and the token changes only
     * when a successful reply carries data.
     */
    public String cursor = "0" ;

    @Override
    public void init() {
        // Expects the bundle built by newInstance. Without these keys, the unboxing cast to int
        // fails.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");

        // A zero change duration makes changed items redraw without the change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Pull-to-refresh is off, so this listener only serves the list's page loads. reload
        // ignores its page argument because loadData reads the page from the list itself.
        recyclerView
                .setLoadingView(mLoadingView)
                .setEmptyText(context.getString(R.string.loading_empty))
                .setRefreshEnabled(false)
                .setOnRefreshListener(page -> reload(page))
                .setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void createModules(List<QfModuleAdapter> adapters, ModuleItemEntity module) {

                    }
                });
    }
    /**
     * Builds the request from tribeId, tabId as text, the list's current page and the cursor. Both
     * failure callbacks pass the code to onLoadFailed, while success hides the loading view and
     * hands the reply to the list.
     */
    public void loadData(){
        RetrofitManager.getInstance().create(TribeApi.class)
                .getTribeIndex(tribeId,""+tabId,""+recyclerView.getmPage() ,cursor)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        recyclerView.onLoadFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> model, int code) {
                        recyclerView.onLoadFailed(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> model) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.onLoadSuccess(model);
                        // The cursor is sent with the next page request
                        if(model.getData()!=null)
                            cursor= model.getData().getCursors();
                    }
                });
    }
    private void reload(int page) {
        loadData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    public static DangZhiBuChildFragment newInstance(int tabId,int tribeId) {
        DangZhiBuChildFragment fragment=new DangZhiBuChildFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("tabid",tabId);
        bundle.putInt("tribe_id",tribeId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Resetting the page and cursor together makes the next request ask for the first page with
     * the initial cursor.
     */
    public void refresh(){
        recyclerView.resetPage();
        cursor = "0";
        loadData();
    }

    @Override
    public void lazyLoad() {
        mLoadingView.showLoading(false);
        loadData();
    }
}
