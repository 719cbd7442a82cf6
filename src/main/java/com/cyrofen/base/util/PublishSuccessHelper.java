package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * What follows a successful publish: the user is told, and the source (4 forum, 2 pai ...) is kept
 * so the next screen can react to the newest post.
 */
public class PublishSuccessHelper {
    public static final PublishSuccessHelper INSTANCE = new PublishSuccessHelper();
    private int lastSource = -1;

    public void onPublishSuccess(Context context, int source) {
        lastSource = source;
        Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
    }

    public int getLastSource() {
        return lastSource;
    }
}
