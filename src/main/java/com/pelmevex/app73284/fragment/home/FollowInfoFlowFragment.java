package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;

/**
 * Column type 14: the flow of the people and boards the user follows, from the column data.
 */
public class FollowInfoFlowFragment extends HomeInfoFlowFragment {
    public static FollowInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new FollowInfoFlowFragment(), tabId, channelId, isInChannel, auth);
    }
}
