package com.pelmevex.app73284.fragment.pangolin;

import android.os.Bundle;

import com.pelmevex.app73284.fragment.DefaultFragment;

/**
 * The cloud-content tab (novels or short dramas of the ByteDance content SDK, args target_id /
 * content_type). The SDK is not part of this build, so the tab says the content is unavailable.
 */
public class BottomNovelOrVideoFragment extends DefaultFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = withMessage(new BottomNovelOrVideoFragment(), args.getString("top_tab_name"), "内容服务暂不可用");
        fragment.getArguments().putAll(args);
        return fragment;
    }
}
