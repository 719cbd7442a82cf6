/*
 * Opens UploadFileDetailActivity for a PaiPublishTask when its row is tapped, using the adapter's
 * context.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.pelmevex.app73284.activity.My.UploadFileDetailActivity;
import com.pelmevex.app73284.entity.pai.PaiPublishTask;

public class PaiTaskDetailClickListener implements View.OnClickListener {
    private final UploadingAdapter adapter;
    private final PaiPublishTask task;

    public PaiTaskDetailClickListener(UploadingAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The adapter is held only to supply its context at tap time.
        UploadFileDetailActivity.naveToActivity(UploadingAdapter.getPaiDetailContext(adapter), task);
    }
}
