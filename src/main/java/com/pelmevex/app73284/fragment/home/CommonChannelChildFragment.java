package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.fragment.adapter.column.ChannelChildDelegateAdapter;

/**
 * Column type 15: a channel's common child column, from the column data; besides the common modules
 * it shows post cards (121) and a search box (131).
 */
public class CommonChannelChildFragment extends HomeInfoFlowFragment {
    public static CommonChannelChildFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new CommonChannelChildFragment(), tabId, channelId, isInChannel, auth);
    }

    @Override
    public BaseQfDelegateAdapter createAdapter() {
        return new ChannelChildDelegateAdapter(context, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getChildFragmentManager());
    }
}
