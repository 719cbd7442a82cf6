package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;

/**
 * Column type 15: a channel's common child column, from the column data.
 */
public class CommonChannelChildFragment extends HomeInfoFlowFragment {
    public static CommonChannelChildFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new CommonChannelChildFragment(), tabId, channelId, isInChannel, auth);
    }
}
