/*
 * Shows a pull-to-refresh list of likes for either a "pai" item or a forum item, as picked by an
 * intent extra. The intent sets the list type and id, and loadLikeList then sends the matching
 * Retrofit request. Both the first load and every refresh or load-more go through loadLikeList,
 * and a shared callback hands the response or the failure back to the list view. The activity
 * stays registered on the application bus from init until onDestroy.
 */
package com.pelmevex.app73284.activity.Pai;

import network.RetrofitManager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import callback.HttpCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import event.PaiEvent;

public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshListener {

    public static final int FootView_GET_DATA_AGAIN = 1204;
    public static final String LIST_TYPE = "list_type";
    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;
    public boolean firstLoad = true;

    public int listType;
    public String sideId;

    /**
     * The close button's click handler goes through onBackPressed, which only finishes the
     * activity.
     */
    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadingView(mLoadingView);
        // The animator can be null, so it is checked first; a change duration of zero makes
        // changed rows redraw at once instead of crossfading.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {

            }
        });
        initListener();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        setSlideBack();
        // This registration must stay paired with the unregister call in onDestroy.
        MyApplication.getBus().register(this);
        // The extra defaults to TYPE_PAI, so a missing value or any value other than 2 gives the
        // pai list.
        if (getIntent().getIntExtra(LIST_TYPE, TYPE_PAI) == TYPE_FORUM) {
            listType = TYPE_FORUM;
        } else {
            listType = TYPE_PAI;
        }
        sideId = getIntent().getStringExtra("side_id");
        initView();
        // The first request uses the page the list view currently reports; later pages come
        // through refrishOrLoadMore.
        loadLikeList(recyclerView.getmPage());
    }

    @NotNull
    public final HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>> createLikeCallback() {
        return new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                // Transport failures and onOtherRet results both pass the id to onLoadFailed, so
                // the list shows the same failure state for either.
                recyclerView.onLoadFailed(id);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                mLoadingView.dismissLoadingView();
                // The flag is cleared only after a success, so after a failed load the next forum
                // request shows the loading view again.
                firstLoad = false;
                recyclerView.onLoadSuccess(result);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int id) {
                recyclerView.onLoadFailed(id);
            }

            @Override
            public void onAfter() {
            }
        };
    }

    private void loadLikeList(int mPage) {
        if (listType == TYPE_PAI) {
            RetrofitManager.getInstance().create(PaiService.class).requestPaiLikeParticipateList(mPage, sideId).enqueue(createLikeCallback());
        } else {
            // Only the forum request shows the loading view here, and only before the first
            // successful load.
            showLoadingIfFirstLoad();
            // The forum service takes a numeric id, so sideId must parse as an int; a null or
            // non-numeric value makes parseInt throw NumberFormatException.
            RetrofitManager.getInstance().create(ForumService.class).getLikeList(Integer.parseInt(sideId), mPage).enqueue(createLikeCallback());
        }
    }

    public final void showLoadingIfFirstLoad() {
        if (firstLoad) {
            mLoadingView.showLoading(false);
        }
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

    public void onEvent(PaiEvent event) {
        if (event.isValid()) {
            event.getData();
            event.getType();
        }
    }

    /**
     * The list view calls this for both refresh and load-more, passing the page that loadLikeList
     * should request.
     */
    @Override
    public void refrishOrLoadMore(int mPage) {
        loadLikeList(mPage);
    }
}
