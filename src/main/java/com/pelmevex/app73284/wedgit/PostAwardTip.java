package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small bubble over the post's bottom bar ("分享领红包", "点赞有礼"); the screen sets its text and
 * hides it after a few seconds.
 */
public class PostAwardTip extends AppCompatTextView {
    public PostAwardTip(Context context) {
        super(context);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
