package com.pelmevex.app73284.fragment;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app73284.fragment.pai.PaiFriendFragment;

/**
 * Column type 21: the make-friends page (PaiFriendFragment: head modules over profile cards) as a column;
 * [slideType] is how its cards slide.
 */
public class TopJiaoYouFragment extends PaiFriendFragment {

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth, String slideType) {
        TopJiaoYouFragment fragment = withColumnArgs(new TopJiaoYouFragment(), tabId, channelId, isInChannel, auth);
        fragment.getArguments().putString("slide_type", slideType);
        return fragment;
    }
}
