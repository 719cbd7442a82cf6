package com.pelmevex.app73284.fragment.pangolin;

import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app73284.fragment.DefaultFragment;

/**
 * Column type 16: cloud content (ByteDance content SDK) as a column. The SDK is not part of this
 * build, so the column says the content is unavailable.
 */
public class TopNovelOrVideoFragment extends DefaultFragment {

    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        TopNovelOrVideoFragment fragment = withMessage(new TopNovelOrVideoFragment(), "", "内容服务暂不可用");
        fragment.getArguments().putInt("tab_id", tabId);
        fragment.getArguments().putInt("channel_id", channelId);
        fragment.getArguments().putBoolean("is_in_channel", isInChannel);
        fragment.getArguments().putSerializable("channel_auth", auth);
        return fragment;
    }
}
