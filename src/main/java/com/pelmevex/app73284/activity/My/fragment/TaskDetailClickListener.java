/*
 * Opens UploadFileDetailActivity for an OldPublishForumTask when its row is tapped, using the
 * adapter's context.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.pelmevex.app73284.activity.My.UploadFileDetailActivity;
import com.pelmevex.app73284.entity.forum.OldPublishForumTask;

public class TaskDetailClickListener implements View.OnClickListener {
    private final UploadingAdapter adapter;
    private final OldPublishForumTask task;

    public TaskDetailClickListener(UploadingAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The adapter is held only to supply its context when the row is tapped.
        UploadFileDetailActivity.naveToActivity(UploadingAdapter.getDetailContext(adapter), task);
    }
}
