/*
 * Confirms cancelling an OldPublishForumTask from its cancel dialog by stopping each of the task's
 * file uploads, then cancelling the task itself and closing the dialog.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import listener.OnNoDoubleClickListener;

import upload.FileUploadTask;

public class CancelDialogConfirmListener extends OnNoDoubleClickListener {
    private final ForumTaskCancelClickListener listener;
    private final Custom2btnDialog dialog;

    public CancelDialogConfirmListener(ForumTaskCancelClickListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Each file upload is stopped before the task is cancelled. The task is read through the
        // package-private field of the listener that opened this dialog.
        for (FileUploadTask fileUploadTask : listener.task.getFileUploadTasks()) {
            fileUploadTask.cancelUpload();
        }
        listener.task.cancel();
        dialog.dismiss();
    }
}
