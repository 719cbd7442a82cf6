package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;

/**
 * Column type 1: the home column, its modules from the column data.
 */
public class HomeMainFragment extends HomeInfoFlowFragment {
    public static HomeMainFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new HomeMainFragment(), tabId, channelId, isInChannel, auth);
    }
}
