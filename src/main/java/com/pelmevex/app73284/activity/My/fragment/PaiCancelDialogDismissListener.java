/*
 * Closes the PaiPublishTask cancel dialog and leaves the task alone, so every upload keeps running
 * when this button is chosen.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class PaiCancelDialogDismissListener implements View.OnClickListener {
    private final PaiTaskCancelClickListener listener;
    private final Custom2btnDialog dialog;

    public PaiCancelDialogDismissListener(PaiTaskCancelClickListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
