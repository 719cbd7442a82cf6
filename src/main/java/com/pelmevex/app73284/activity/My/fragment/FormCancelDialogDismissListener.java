/*
 * Closes the ForumPublishTask cancel dialog and leaves the task alone, so every upload keeps
 * running when this button is chosen.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class FormCancelDialogDismissListener implements View.OnClickListener {
    private final FormTaskCancelClickListener listener;
    private final Custom2btnDialog dialog;

    public FormCancelDialogDismissListener(FormTaskCancelClickListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
