/*
 * Closes the forum task cancel dialog and leaves the task alone, so choosing this button lets
 * every upload keep running.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class CancelDialogDismissListener implements View.OnClickListener {
    private final ForumTaskCancelClickListener listener;
    private final Custom2btnDialog dialog;

    public CancelDialogDismissListener(ForumTaskCancelClickListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
