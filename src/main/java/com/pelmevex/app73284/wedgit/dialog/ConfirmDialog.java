package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to accept the service agreement and privacy policy before going on; only "同意" goes on. */
public class ConfirmDialog extends Custom2btnDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }

    public void showConfirm(Function0<Unit> onAgree) {
        showInfo("请先阅读并同意《用户协议》和《隐私政策》", "同意", "不同意");
        getCancelButton().setOnClickListener(v -> dismiss());
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            onAgree.invoke();
        });
    }
}
