/*
 * Opens a two-button confirmation dialog when the cancel link on a ForumPublishTask row is tapped.
 * It colours the dialog text, then hands the dialog to two listeners:
 * FormCancelDialogDismissListener only closes it, and FormCancelDialogConfirmListener cancels the
 * uploads and the task. Each tap builds a new dialog.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import upload.ForumPublishTask;

public class FormTaskCancelClickListener implements View.OnClickListener {
    private final UploadingAdapter adapter;
    /**
     * Package-private so that FormCancelDialogConfirmListener can reach the task to cancel.
     */
    final ForumPublishTask task;

    public FormTaskCancelClickListener(UploadingAdapter adapter, ForumPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The context getters on UploadingAdapter all return the same context of the adapter.
        Custom2btnDialog cancelDialog = new Custom2btnDialog(UploadingAdapter.getFormCancelDialogContext(adapter));
        cancelDialog.showInfo("确定取消", "确定", "取消");
        cancelDialog.getContentView().setTextColor(ContextCompat.getColor(UploadingAdapter.getFormCancelContentContext(adapter), R.color.color_account_dialog_content));
        cancelDialog.getCancelButton().setTextColor(ContextCompat.getColor(UploadingAdapter.getFormCancelConfirmContext(adapter), R.color.color_account_dialog_confirm));
        // The two listeners are attached after showInfo, to the buttons of this particular dialog
        // instance.
        cancelDialog.getCancelButton().setOnClickListener(new FormCancelDialogDismissListener(this, cancelDialog));
        cancelDialog.getConfirmButton().setOnClickListener(new FormCancelDialogConfirmListener(this, cancelDialog));
    }
}
