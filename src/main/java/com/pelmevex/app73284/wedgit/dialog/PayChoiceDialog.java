package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app73284.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks a user who has not paid to become a member (type 1: to chat, 3: the server's say-hi alert [text]). "Go open"
 * calls [onPay] with the type; the caller opens the membership screen. Nothing is paid here.
 */
public class PayChoiceDialog extends Custom2btnDialog {
    private final int type;
    private final String text;
    private final Function1<Integer, Unit> onPay;
    private boolean filled;

    public PayChoiceDialog(Context context, int type, Function1<Integer, Unit> onPay) {
        this(context, type, null, onPay);
    }

    public PayChoiceDialog(Context context, int type, String text, Function1<Integer, Unit> onPay) {
        super(context);
        this.type = type;
        this.text = text;
        this.onPay = onPay;
        getConfirmButton().setOnClickListener(v -> onPay.invoke(type));
    }

    @Override
    public void show() {
        if (filled) {
            super.show();
            return;
        }
        filled = true;
        Context c = getContext();
        showInfo(TextUtils.isEmpty(text) ? c.getString(type == 1 ? R.string.pay_chat_tips : R.string.view_info_tips) : text,
                c.getString(R.string.go_open), c.getString(android.R.string.cancel));
    }
}
