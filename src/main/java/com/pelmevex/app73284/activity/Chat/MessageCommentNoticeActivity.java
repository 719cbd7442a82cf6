package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;

/**
 * The notices of comments on my posts. They come from the IM service's notice messages, which cannot be had here, so the list stays empty.
 */
public class MessageCommentNoticeActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_comment_notice));
        setRows(new ArrayList<>(), getString(R.string.targetsa_empty_notice));
    }
}
