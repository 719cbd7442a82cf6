package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;

/**
 * Column type 7: a special-topic column, from the column data.
 */
public class HomeSpecialTopicFragment extends HomeInfoFlowFragment {
    public static HomeSpecialTopicFragment newInstance(int tabId, int channelId, int topicId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new HomeSpecialTopicFragment(), tabId, channelId, isInChannel, auth);
    }
}
