package com.pelmevex.app73284.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app73284.fragment.pai.PaiFriendFragment;

import callback.HttpCallback;
import retrofit2.Call;

/**
 * Column type 21: the make-friends flow as a column of profile cards (JiaoyouFragmentAdapter, two to a
 * row); [slideType] is how its cards slide.
 */
public class TopJiaoYouFragment extends PaiFriendFragment {
    private JiaoyouFragmentAdapter cards;

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth, String slideType) {
        TopJiaoYouFragment fragment = withColumnArgs(new TopJiaoYouFragment(), tabId, channelId, isInChannel, auth);
        fragment.getArguments().putString("slide_type", slideType);
        return fragment;
    }

    @Override
    public void init() {
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setRefreshEnabled(false);
        recyclerView.getRecycleView().setLayoutManager(new GridLayoutManager(context, 2));
        cards = new JiaoyouFragmentAdapter(context);
        cards.setTryAgainListener(this::refresh);
        recyclerView.getRecycleView().setAdapter(cards);
        refresh();
    }

    /** Loads the cards again; the footer shows loading, then no more or the retry. */
    @Override
    public void refresh() {
        if (cards == null) {
            return;
        }
        cards.setFooterState(1103);
        request(1, "0").enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                cards.setData(entity.getData());
                cards.setFooterState(1105);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                cards.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                cards.setFooterState(1106);
            }
        });
    }
}
