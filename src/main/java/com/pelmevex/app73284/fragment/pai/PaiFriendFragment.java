package com.pelmevex.app73284.fragment.pai;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app73284.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The make-friends tab: people to meet (side/hot-user-list of the page's tab, a page more at the end
 * of the cards) as profile cards (JiaoyouFragmentAdapter, two to a row) under the page's head modules (JiaoyouFragmentTopAdapter: the
 * site's notice until the user closes it).
 */
public class PaiFriendFragment extends HomeInfoFlowFragment {
    private JiaoyouFragmentTopAdapter head;
    private JiaoyouFragmentAdapter cards;
    /** The last page of cards loaded (0 before the first). */
    private int page;
    private boolean loading;

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        return RetrofitManager.getInstance().create(PaiService.class).getHotUserList(page, tabId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void init() {
        RecyclerView headView = getContentView().findViewById(R.id.rv_head);
        VirtualLayoutManager headManager = new VirtualLayoutManager(context);
        headView.setLayoutManager(headManager);
        head = new JiaoyouFragmentTopAdapter(context, headView.getRecycledViewPool(), headManager);
        headView.setAdapter(head);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setRefreshEnabled(false);
        recyclerView.getRecycleView().setLayoutManager(new GridLayoutManager(context, 2));
        cards = new JiaoyouFragmentAdapter(context);
        cards.setTryAgainListener(this::loadNextPage);
        recyclerView.getRecycleView().setAdapter(cards);
        // the end of the cards, or cards that don't fill the list, load the next page while there may be more (footer 1104);
        // the call after a layout loads once that layout is over, so the footer's change is laid out too
        recyclerView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if ((dy > 0 || !view.canScrollVertically(1)) && !loading && cards.getFooterState() == 1104
                        && ((GridLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() >= cards.getItemCount() - 2) {
                    loading = true;
                    view.post(PaiFriendFragment.this::loadNextPage);
                }
            }
        });
        refresh();
    }

    /** The notice's close (JiaoyouFragmentNoticeAdapter) takes the notice off the head. */
    public void onEvent(String event) {
        if ("close_meet_notice".equals(event) && head != null) {
            head.removeNoticeAdapter();
        }
    }

    /** Loads the head and the cards again; the footer shows loading, then more, no more or the retry. */
    @Override
    public void refresh() {
        if (cards == null) {
            return;
        }
        page = 0;
        loadNextPage();
    }

    /** Page 1 replaces the head and the cards; a later page adds its cards. */
    private void loadNextPage() {
        loading = true;
        cards.setFooterState(1103);
        request(page + 1, "0").enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                boolean more = entity.getData().getFeed() != null && !entity.getData().getFeed().isEmpty();
                if (++page == 1) {
                    head.replaceModuleItems(entity.getData().getHead());
                    cards.setData(entity.getData());
                } else if (more) {
                    cards.addData(entity.getData());
                }
                cards.setFooterState(more ? 1104 : 1105);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                cards.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                cards.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }
}
