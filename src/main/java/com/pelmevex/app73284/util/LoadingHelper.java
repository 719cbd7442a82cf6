/*
 * Shows a non-cancelable progress dialog over the current top activity, with its message picked
 * from messages by index. The static dialog field holds the single spinner, so show() dismisses
 * any earlier one first, and dismiss() nulls the field so isShowing() turns false.
 */
package com.pelmevex.app73284.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wangjing.utilslibrary.ActivityUtil;

import dialog.LoadingDialogUtil;

/**
 * One app-wide loading spinner over the top screen; show(type) picks its message.
 */
public class LoadingHelper {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SKIN = 6;

    public static ProgressDialog dialog;
    public static String[] messages;

    public static void init() {
        messages = new String[]{"加载中...", "提交中...", "上传中...", "发布中...", "删除中...", "保存中...", "正在更新皮肤..."};
        dialog = null;
    }

    /**
     * Does nothing when there is no top activity or it is finishing; messages is filled by init()
     * on first use.
     */
    public static void show(int type) {
        Activity top = ActivityUtil.getTopActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        dismiss();
        if (messages == null) {
            init();
        }
        dialog = LoadingDialogUtil.create(top);
        // An index outside messages falls back to entry 0; type 7 against the seven messages shows
        // the first one.
        dialog.setMessage(messages[type >= 0 && type < messages.length ? type : TYPE_DEFAULT]);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
