package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/** Says why the storage permission is asked for (purpose) before the system asks; the caller wires both buttons. */
public class StoragePermissionDialog extends Custom2btnDialog {
    public StoragePermissionDialog(Context context, String purpose) {
        super(context);
        getTitleView().setText("需要存储权限");
        getContentView().setText("用于" + purpose);
        getConfirmButton().setText("去授权");
        getCancelButton().setText("取消");
    }
}
