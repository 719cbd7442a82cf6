package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;

/**
 * Column type 5: the pai (short posts) column, its modules from the column data.
 */
public class HomePaiFragment extends HomeInfoFlowFragment {
    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        return withColumnArgs(new HomePaiFragment(), tabId, channelId, isInChannel, auth);
    }
}
