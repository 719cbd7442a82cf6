/*
 * Shows one page of posts for a topic whose id comes from the fragment arguments, and fetches the
 * first page the first time the page becomes visible. The list widget is bound by Butter Knife and
 * tracks the current page number. fetchTopicList() sends that page and the topic id to PaiService,
 * hands the result to the list, and appends the feed items to the adapter. Like events from the
 * application bus update rows in place. Scrolling far enough in one step asks an optional
 * HotFabListener to hide or show a floating button.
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
import com.pelmevex.app73284.entity.pai.PaiFloatEntity;
import com.pelmevex.app73284.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtil;

import callback.HttpCallback;

import retrofit2.Call;

public class Pai_Topic_HotFragment extends BaseFragment implements PaiTagActivity.TopicPage {

    /**
     * Bound by Pai_Topic_HotFragment_ViewBinding, so it is null before binding and after unbind;
     * refreshData() checks for that.
     */
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;

    /**
     * Set only in initData(), so a non-null value here also marks that init() has run;
     * setUserVisibleHint relies on this.
     */
    public PaiTagActivity activity;
    public Pai_Hot_DelegateAdapter adapter;
    public String topicId;
    /**
     * Stays 0 until setupRecyclerView() reads the dimension resource.
     */
    public int fabScrollThreshold = 0;

    public HotFabListener fabListener;

    /**
     * Cleared only when the first load is actually started, so a hint that arrives before init()
     * does not use up the first load.
     */
    public boolean firstLoad = true;

    /**
     * Reads the page from the list at call time, so callers pick first page or next page by
     * resetting the list's page beforehand, not by passing a value.
     */
    private void fetchTopicList() {
        RetrofitManager.getInstance().create(PaiService.class)
            .getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 2)
            .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                @Override
                public void onAfter() {
                    // The response can arrive after the fragment has left its activity, so the
                    // host is checked before it clears its refreshing state.
                    if (getActivity() != null && (PaiTagActivity) getActivity() != null) {
                        ((PaiTagActivity) getActivity()).setRefeshing(false);
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t,
                                   int resultCode) {
                    // The result code goes to the list so it can show its own failure state.
                    qfPullRefreshRecycleView.onLoadFailed(resultCode);
                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity,
                                       int ret) {
                    // A response with an unexpected ret value is shown the same way as a failed
                    // request.
                    qfPullRefreshRecycleView.onLoadFailed(ret);
                }

                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                    // Hides the loading view that setUserVisibleHint showed before the first
                    // request.
                    loadingView.dismiss();
                    qfPullRefreshRecycleView.onLoadSuccess(data);
                    // The page is read from the list again after onLoadSuccess, and that value is
                    // what the adapter receives along with the feed.
                    adapter.addData(data.getData().getFeed(),
                        qfPullRefreshRecycleView.getmPage());
                }
            });
    }

    private void initData() {
        activity = (PaiTagActivity) getActivity();
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        topicId = getArguments().getString("topic_id");
    }

    /**
     * Keeps the id in the arguments Bundle so it is still there when Android recreates the
     * fragment.
     */
    public static Pai_Topic_HotFragment newInstance(String param2) {
        Pai_Topic_HotFragment fragment = new Pai_Topic_HotFragment();
        Bundle args = new Bundle();
        args.putString("topic_id", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void refreshData() {
        // A no-op until the view is bound. resetPage() comes first so the fetch asks for the first
        // page again.
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.resetPage();
            fetchTopicList();
            LogUtil.d("reFrishData/.......");
        }
    }

    /**
     * Needs init() to have run, because the adapter is created in setupRecyclerView().
     */
    public void refreshItem(int position, int value) {
        adapter.updateItem(position, value);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_pai_tag_hot;
    }

    @Override public void init() {
        // Order matters: setupRecyclerView() uses the bound list and loadingView, and initData()
        // must set activity before setUserVisibleHint can start the first load.
        MyApplication.getBus().register(this);
        setupRecyclerView();
        initData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init() so the bus drops this fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus callback; it may arrive before the adapter exists, so it checks for null first.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws every row on return, so changes made while the page was hidden show up.
            adapter.notifyDataSetChanged();
        }
    }

    public void autoRefresh() {
        qfPullRefreshRecycleView.autoRefresh(true);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // load the list the first time the page becomes visible
        if (isVisibleToUser && firstLoad) {
            // If the page becomes visible before init(), nothing loads now and firstLoad stays
            // true for the next visible hint.
            if (activity != null) {
                firstLoad = false;
                loadingView.showLoading(false);
                fetchTopicList();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupRecyclerView() {
        // A zero change duration makes in-place updates such as updateItem and updateLike redraw
        // without the default cross-fade.
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // The adapter shares the list's view pool and layout manager, so it must be created after
        // the view is bound.
        adapter = new Pai_Hot_DelegateAdapter(getActivity(), qfPullRefreshRecycleView.getRecycleView()
            .getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager());
        qfPullRefreshRecycleView.setAdapter(adapter);
        qfPullRefreshRecycleView.setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            // The page argument is not used; fetchTopicList() reads the page from the list itself.
            @Override public void refrishOrLoadMore(int page) {
                fetchTopicList();
            }
        });
        qfPullRefreshRecycleView.getRecycleView()
            .setBackgroundColor(getActivity().getResources().getColor(R.color.color_f7f7f7));
        // Pull-to-refresh on the list is turned off; the refreshing state shown is the host
        // activity's, which onAfter clears.
        qfPullRefreshRecycleView.setLoadingView(loadingView)
            .setEmptyText(getActivity().getString(R.string.pai_topic_empty))
            .setRefreshEnabled(false);
        fabScrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        qfPullRefreshRecycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only large per-event movements count. For example, with a threshold of 20 px, dy
                // = 30 hides the button, dy = -30 shows it, and dy = 15 does nothing. When the
                // threshold is below 5, a dy between it and 5 passes this check but matches
                // neither branch.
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
    }

    public void setFabListener(HotFabListener fabListener) {
        this.fabListener = fabListener;
    }

    /**
     * Lets the host show or hide its floating button as the list scrolls.
     */
    public interface HotFabListener {
        void showFab();

        void hideFab();
    }
}
