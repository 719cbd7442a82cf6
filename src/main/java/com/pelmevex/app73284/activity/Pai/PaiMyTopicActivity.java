/*
 * Lists one user's pai topics as a paged pull-to-refresh list. init builds the list and adapter,
 * registers this activity as the refresh listener and requests the first page. refrishOrLoadMore
 * fetches a page for uid and passes either the answer or the error code back to the list, which
 * keeps the page number and drives mLoadingView.
 */
package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The topics of one user, opened with the int extra "uid": the topics of the user's pai posts (side/my-topic),
 * listed as the newest topics are; a tap opens the topic's page.
 */
public class PaiMyTopicActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshListener {
    public QfPullRefreshRecycleView recyclerView;
    public PaiTopicDelegateAdapter topicAdapter;
    private int uid;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_pai_newtopic);
        setSlideBack();
        // A missing extra gives uid 0, and that value is still sent with every request.
        uid = getIntent().getIntExtra("uid", 0);
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.targetsb_pai_my_topic);
        setUniversalTitle(title);
        // This layout has its own title bar, so its back button has to close the screen here.
        findViewById(R.id.pai_newtopic_imb_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        topicAdapter = new PaiTopicDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), 2);
        // setAdapter returns the list itself, which lets the calls chain; after this the list
        // reports loading, empty and failure states through mLoadingView.
        recyclerView.setAdapter(topicAdapter).setOnRefreshListener(this).setLoadingView(mLoadingView).setEmptyText(getString(R.string.loading_empty));
        mLoadingView.showLoading(true);
        // The first load asks for the list's own current page, the same way a later refresh or
        // load-more does.
        refrishOrLoadMore(recyclerView.getmPage());
    }

    @Override
    public void refrishOrLoadMore(int page) {
        RetrofitManager.getInstance().create(PaiService.class).getMyTopic(page, uid)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        recyclerView.onLoadSuccess(entity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        // A transport failure and, below, a non-success answer both hand their
                        // code to the list in the same way.
                        recyclerView.onLoadFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        recyclerView.onLoadFailed(code);
                    }
                });
    }
}
