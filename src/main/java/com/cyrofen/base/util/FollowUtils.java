package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Feedback after following a user.
 */
public class FollowUtils {
    public static final FollowUtils INSTANCE = new FollowUtils();

    /**
     * Tells the user the follow went through. type 1: from a post, 2: from a profile page (the
     * user's posts now show in the follow feed).
     */
    public void showFollowTip(Context context, int type) {
        if (context == null) {
            return;
        }
        String text = type == 2 ? "关注成功，TA的动态会出现在你的关注里" : "关注成功";
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
