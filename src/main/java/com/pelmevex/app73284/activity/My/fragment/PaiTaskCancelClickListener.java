/*
 * Opens a two-button confirmation dialog when the cancel link on a PaiPublishTask row is tapped.
 * It colours the dialog text, then gives the dialog to PaiCancelDialogDismissListener, which only
 * closes it, and to PaiCancelDialogConfirmListener, which cancels the uploads and the task. A new
 * dialog is built on every tap.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.pai.PaiPublishTask;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class PaiTaskCancelClickListener implements View.OnClickListener {
    private final UploadingAdapter adapter;
    /**
     * Package-private so that PaiCancelDialogConfirmListener can reach the task to cancel.
     */
    final PaiPublishTask task;

    public PaiTaskCancelClickListener(UploadingAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Each Pai context getter on UploadingAdapter returns the adapter's context.
        Custom2btnDialog cancelDialog = new Custom2btnDialog(UploadingAdapter.getPaiCancelDialogContext(adapter));
        cancelDialog.showInfo("确定取消", "确定", "取消");
        cancelDialog.getContentView().setTextColor(ContextCompat.getColor(UploadingAdapter.getPaiCancelContentContext(adapter), R.color.color_account_dialog_content));
        cancelDialog.getCancelButton().setTextColor(ContextCompat.getColor(UploadingAdapter.getPaiCancelConfirmContext(adapter), R.color.color_account_dialog_confirm));
        // The listeners are attached after showInfo, to the buttons of this dialog instance.
        cancelDialog.getCancelButton().setOnClickListener(new PaiCancelDialogDismissListener(this, cancelDialog));
        cancelDialog.getConfirmButton().setOnClickListener(new PaiCancelDialogConfirmListener(this, cancelDialog));
    }
}
