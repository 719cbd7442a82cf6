/*
 * Lists a topic's posts in a PaiDelegateAdapter and requests the first page as soon as init()
 * runs. The topic id comes from the arguments written by newInstance. Paging comes from the list
 * widget: each load-more callback and refreshData() call fetchTopicList(), which sends the list's
 * current page and hands the response to the list. Like and reply events from the application bus
 * update rows through the adapter. Large scroll steps ask an optional NewFabListener to hide or
 * show a floating button.
 */
package com.pelmevex.app73284.fragment.pai;

import network.RetrofitManager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app73284.entity.pai.PaiFloatEntity;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.HttpCallback;

import retrofit2.Call;

import storage.SpHelper;

public class Pai_Topic_NewFragment extends BaseFragment implements PaiTagActivity.TopicPage {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;

    /**
     * Created in setupRecyclerView(); both onEvent methods use it without a null check, so they
     * depend on init() having run.
     */
    public PaiDelegateAdapter adapter;
    /**
     * Holds 0 while the scroll listener is attached and takes the resource value only at the end
     * of setupRecyclerView().
     */
    public int fabScrollThreshold = 0;

    public NewFabListener fabListener;

    public boolean firstLoad = true;

    /**
     * Starts as an empty string, then is overwritten in initData(); that value is null if the
     * argument is absent.
     */
    public String topicId = "";

    private void initData() {
        // Needs the arguments from newInstance; otherwise getArguments() is null and this throws.
        topicId = getArguments().getString("topic_id");
    }

    /**
     * The id is stored in the arguments Bundle so it survives fragment recreation.
     */
    public static Pai_Topic_NewFragment newInstance(String param2) {
        Pai_Topic_NewFragment fragment = new Pai_Topic_NewFragment();
        Bundle args = new Bundle();
        args.putString("topic_id", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus that init() registered with, before the base class teardown.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Bus callback for a new reply; it updates the matching row through the adapter.
     */
    public void onEvent(PaiNewReplyEvent event) {
        adapter.updateReply(event.getSideId(), event.getReplyEntity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void autoRefresh() {
        // Guards against the view not being bound yet or already unbound.
        if (qfPullRefreshRecycleView != null){
            qfPullRefreshRecycleView.autoRefresh(true);
        }
    }

    public void onEvent(PaiNewLikeEvent event) {
        adapter.updateLike(event.getSideId(), event.isLike());
    }

    private void setupRecyclerView() {
        // The adapter shares the list's view pool and layout manager, so the view must be bound
        // first.
        adapter = new PaiDelegateAdapter(context, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager(), this.getFragmentManager());
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Each call returns the list, which lets adapter, refresh listener, loading view, empty
        // text and scroll listener be chained in one expression.
        qfPullRefreshRecycleView.setAdapter(adapter)
                .setRefreshEnabled(false)
                .setOnRefreshListener(page -> {
                    onLoadMore(page);
                })
                .setLoadingView(loadingView)
                .setEmptyText(getActivity().getResources().getString(R.string.pai_topic_empty))
                .getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a per-event dy larger than the threshold counts. For example, with a
                // threshold of 20 px, dy = 25 hides the button and dy = -25 shows it. With a
                // threshold of 0, dy = 3 passes this check but matches neither branch.
                if (Math.abs(dy) > fabScrollThreshold) {
                    PaiFloatEntity paiFloatEntity = new PaiFloatEntity();
                    if (dy > 0) {
                        paiFloatEntity.setIsScrollUp(false);
                    } else {
                        paiFloatEntity.setIsScrollUp(true);
                    }
                    // hide the floating button while scrolling down, show it while scrolling up
                    if (dy > 5) {
                        if (fabListener != null) {
                            fabListener.hideFab();
                        }
                    } else if (dy < -5) {
                        if (fabListener != null) {
                            fabListener.showFab();
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        fabScrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
    }

    /**
     * The page argument is not used; fetchTopicList() reads the page from the list.
     */
    private void onLoadMore(int page) {
        fetchTopicList();
    }

    public void setFabListener(NewFabListener fabListener) {
        this.fabListener = fabListener;
    }

    public interface NewFabListener {
        void showFab();

        void hideFab();
    }

    public void fetchTopicList() {
        RetrofitManager.getInstance().create(PaiService.class)
                .getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 1)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // The response may arrive after the fragment has been detached, so the
                        // host activity is checked before the cast.
                        if (getActivity() != null) {
                        ((PaiTagActivity) getActivity()).setRefeshing(false);
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int resultCode) {
                    qfPullRefreshRecycleView.onLoadFailed(resultCode);
                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                    qfPullRefreshRecycleView.onLoadFailed(ret);
                }

                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                    // Only the list receives the response here; onLoadSuccess does the list
                    // update.
                    qfPullRefreshRecycleView.onLoadSuccess(data);
                }
            });
    }


    /**
     * Lets a caller pass in an already fetched response, handled the same way as a successful
     * fetch.
     */
    public void updateList(BaseEntity<ModuleDataEntity.DataEntity> data) {
        qfPullRefreshRecycleView.onLoadSuccess(data);
    }

    public void refreshData() {
        if (qfPullRefreshRecycleView != null) {
            // resetPage() before fetching, so a refresh starts again from the first page.
            qfPullRefreshRecycleView.resetPage();
            fetchTopicList();
        }
    }

    @Override
    public void init() {
        // firstLoad is taken from the stored preference, with false if the key is absent.
        firstLoad = SpHelper.getInstance().getBoolean("wifi_video", false);
        MyApplication.getBus().register(this);
        // setupRecyclerView() and initData() must both run before fetchTopicList(), which needs
        // the adapter, the list and topicId.
        setupRecyclerView();
        initData();
        fetchTopicList();
    }
}
