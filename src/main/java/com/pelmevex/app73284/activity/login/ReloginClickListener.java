/*
 * Handles the confirm button of the tip dialog that ThirdLoginCallback shows for return code
 * 10004. It closes the dialog, posts a UserChangedEvent on the application bus, then finishes the
 * fill-in activity.
 */
package com.pelmevex.app73284.activity.login;

import android.view.View;

import com.pelmevex.app73284.MyApplication;

import event.UserChangedEvent;

import dialog.TipDialog;

public class ReloginClickListener implements View.OnClickListener {
    public final ThirdLoginCallback callback;
    public final TipDialog dialog;

    public ReloginClickListener(ThirdLoginCallback callback, TipDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new UserChangedEvent());
        callback.activity.finish();
    }
}
