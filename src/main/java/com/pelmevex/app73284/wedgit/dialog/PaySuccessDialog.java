/*
 * Centered, full-width dialog that shows the pay-success layout. It has no buttons or listeners of
 * its own, so closing it is left to dismiss or the back key.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PaySuccessDialog extends Dialog {

    public Context context;
    public RelativeLayout rootView;
    public LinearLayout container;

    public PaySuccessDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches don't close it. setCancelable is left untouched, so the back key can
        // still cancel it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
