/*
 * Opens a two-button confirmation dialog when the cancel link on an OldPublishForumTask row is
 * tapped. It sets the dialog's text colours, then gives the dialog to CancelDialogDismissListener,
 * which only closes it, and to CancelDialogConfirmListener, which cancels the file uploads and the
 * task. Each tap creates a new dialog.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.forum.OldPublishForumTask;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class ForumTaskCancelClickListener implements View.OnClickListener {
    private final UploadingAdapter adapter;
    /**
     * Package-private so that CancelDialogConfirmListener can read the task it must cancel.
     */
    final OldPublishForumTask task;

    public ForumTaskCancelClickListener(UploadingAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Each of these adapter getters returns the adapter's context.
        Custom2btnDialog cancelDialog = new Custom2btnDialog(UploadingAdapter.getForumCancelDialogContext(adapter));
        cancelDialog.showInfo("确定取消", "确定", "取消");
        cancelDialog.getContentView().setTextColor(ContextCompat.getColor(UploadingAdapter.getForumCancelContentContext(adapter), R.color.color_account_dialog_content));
        cancelDialog.getCancelButton().setTextColor(ContextCompat.getColor(UploadingAdapter.getForumCancelConfirmContext(adapter), R.color.color_account_dialog_confirm));
        // The listeners are bound to this dialog instance after it is shown.
        cancelDialog.getCancelButton().setOnClickListener(new CancelDialogDismissListener(this, cancelDialog));
        cancelDialog.getConfirmButton().setOnClickListener(new CancelDialogConfirmListener(this, cancelDialog));
    }
}
