/*
 * Shows a paged list of the newest topics, titled "最新" plus the topic name from the app config's
 * copywriting. initContent inflates and binds views, shows the loading view, registers with the
 * application bus and loads the page the list reports. The pull-refresh list calls
 * refrishOrLoadMore for both refresh and load-more, and both go through the same request. Results
 * go to the list's onLoadSuccess or onLoadFailed. Follow-state events from the bus update the
 * adapter until onDestroy unregisters.
 */
package com.pelmevex.app73284.activity.Pai;

import network.RetrofitManager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewTopicFollowEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.ConfigProvider;

import callback.HttpCallback;

import retrofit2.Call;

/**
 * 最新话题
 */
public class PaiNewTopicActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshListener {


    public static final int TRYAGAIN = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    @BindView(R.id.pai_newtopic_imb_back)
    RelativeLayout pai_newtopic_imb_back;

    @BindView(R.id.pai_newtopic_toolbar)
    Toolbar toolbar;


    public PaiTopicDelegateAdapter topicAdapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        initContent();

    }

    public final void initContent() {
        setContentView(R.layout.fragment_pai_newtopic);
        // Has to follow setContentView so the @BindView fields resolve; setupViews and loadTopics
        // use them.
        ButterKnife.bind(this);
        setSlideBack();
        setupViews();
        mLoadingView.showLoading(true);

        // Registered before the first request, so follow events arrive from here until onDestroy.
        MyApplication.getBus().register(this);
        loadTopics(recyclerView.getmPage());
    }

    private void setupViews() {
        String topic_name= ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvTitle.setText("最新"+topic_name);
        toolbar.setContentInsetsAbsolute(0, 0);
        pai_newtopic_imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A change duration of 0 lets item updates such as follow-state changes redraw without the
        // change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        topicAdapter = new PaiTopicDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), 1);
        recyclerView.setAdapter(topicAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadingView(mLoadingView);

        setUniversalTitle(tvTitle);
    }

    /**
     * Requests the given page with getNewTopic. Success hides the loading view and passes the
     * whole entity to the list. Transport failures and non-success results both pass their code to
     * onLoadFailed.
     */
    private void loadTopics(int page) {
        RetrofitManager.getInstance().create(PaiService.class)
                .getNewTopic(page)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onAfter() {
                    }
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                        recyclerView.onLoadFailed(code);
                    }
                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> returnEntity, int code) {

                        recyclerView.onLoadFailed(code);
                    }
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.onLoadSuccess(entity);
                    }

                });
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Null events are ignored; otherwise the item at the event's position gets the new follow
     * flag.
     */
    public void onEvent(PaiNewTopicFollowEvent event) {
        if (event != null) {
            topicAdapter.updateFollowState(event.getPosition(), event.getFollow());
        }
    }
    /**
     * 刷新或者加载更多触发
     *
     * @param type
     */

    @Override
    public void refrishOrLoadMore(int type) {
        // The value the list supplies is passed straight on as the page argument.
        loadTopics(type);
    }
}
