/*
 * Confirms cancelling a ForumPublishTask from its cancel dialog by stopping each of the task's
 * file uploads, then cancelling the task and closing the dialog.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import listener.OnNoDoubleClickListener;

import upload.FileUploadTask;

public class FormCancelDialogConfirmListener extends OnNoDoubleClickListener {
    private final FormTaskCancelClickListener listener;
    private final Custom2btnDialog dialog;

    public FormCancelDialogConfirmListener(FormTaskCancelClickListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The file uploads are stopped before the task is cancelled. The task comes from the
        // package-private field of the FormTaskCancelClickListener that built the dialog.
        for (FileUploadTask fileUploadTask : listener.task.getFileUploadTasks()) {
            fileUploadTask.cancelUpload();
        }
        listener.task.cancel();
        dialog.dismiss();
    }
}
