/*
 * Opens UploadFileDetailActivity for a ForumPublishTask when its row is tapped, using the
 * adapter's context.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.pelmevex.app73284.activity.My.UploadFileDetailActivity;

import upload.ForumPublishTask;

public class FormTaskDetailClickListener implements View.OnClickListener {
    private final UploadingAdapter adapter;
    private final ForumPublishTask task;

    public FormTaskDetailClickListener(UploadingAdapter adapter, ForumPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The adapter is held only so that its context can be fetched here at tap time.
        UploadFileDetailActivity.naveToActivity(UploadingAdapter.getFormDetailContext(adapter), task);
    }
}
