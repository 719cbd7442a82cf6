/*
 * Shows a pull-refresh list of forum modules under a title and an optional back control, both
 * taken from the arguments. init sets the title, gives the list an adapter and this fragment as
 * its refresh listener, and loads the first page. refrishOrLoadMore resets the list's paging when
 * its id is 1, then requests ForumService.getForumPlateIndex at the list's current page. Results
 * go straight to the list's onLoadSuccess and onLoadFailed, so the paging state lives in the
 * QfPullRefreshRecycleView rather than in this fragment.
 */
package com.pelmevex.app73284.fragment.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The custom board page: under its title (the link's pagettitle, else the top tab's name) the threads of
 * every board, newest first, paged (forum/plate-index without a fid).
 */
public class ForumCustomFragment extends BaseFragment implements QfPullRefreshRecycleView.OnRefreshListener {
    private QfPullRefreshRecycleView list;

    /** args: top_tab_name, fromActivity, pagettitle. */
    public static ForumCustomFragment newInstance(Bundle args) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    public void init() {
        // Without arguments an empty bundle is used, so the lookups below give null or false
        // instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // A missing or empty pagettitle falls back to top_tab_name.
        String title = args.getString("pagettitle");
        ((TextView) viewRoot.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? args.getString("top_tab_name") : title);
        // opened as its own screen (ForumCustomActivity), not as a tab: a back control left of the title
        if (args.getBoolean("fromActivity")) {
            View finish = viewRoot.findViewById(R.id.rl_finish);
            finish.setVisibility(View.VISIBLE);
            finish.setOnClickListener(v -> getActivity().onBackPressed());
        }
        list = viewRoot.findViewById(R.id.rv_content);
        list.setAdapter(new BaseQfDelegateAdapter(mContext, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
            }
        });
        // Handing over mLoadingView lets the list show and dismiss it as loads finish.
        list.setOnRefreshListener(this).setLoadingView(mLoadingView);
        mLoadingView.showLoading();
        // Passing id 1 resets paging before the first request.
        refrishOrLoadMore(1);
    }

    @Override
    public void refrishOrLoadMore(int id) {
        // Any other id leaves the page alone, so the request uses whatever page the list currently
        // holds.
        if (id == 1) {
            list.resetPage();
        }
        // Only the page varies between calls; the remaining arguments are fixed.
        RetrofitManager.getInstance().create(ForumService.class).getForumPlateIndex(list.getmPage(), 0, "0", 0, 0, null)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        list.onLoadSuccess(entity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                        list.onLoadFailed(errType);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // A non-success return code is shown the same way as a network failure.
                        list.onLoadFailed(ret);
                    }
                });
    }
}
