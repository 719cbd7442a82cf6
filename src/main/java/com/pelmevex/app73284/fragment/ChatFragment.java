package com.pelmevex.app73284.fragment;

/**
 * The message tab. Conversations live in the IM service, which this build has no client for: the
 * tab says so.
 */
public class ChatFragment extends DefaultFragment {

    /** [type] 1: shown as a bottom tab. */
    public static ChatFragment newInstance(int type, String title) {
        return withMessage(new ChatFragment(), title, "消息服务暂不可用");
    }
}
