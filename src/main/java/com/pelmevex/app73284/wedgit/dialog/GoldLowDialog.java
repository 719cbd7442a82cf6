/*
 * Shows a dialog with a description and two buttons. The left button dismisses it, and the right
 * one opens a given target through AgreementNavigator and then dismisses it. Views come from
 * GoldLowDialog_ViewBinding, so the chained setters need them bound first; setDes appends an empty
 * string, so null shows as the text null.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.wangjing.utilslibrary.DensityUtil;

import basedialog.BaseDialog;

public class GoldLowDialog extends BaseDialog {

    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;

    /**
     * Context cached in initContext for the right button's navigation.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

    @Override
    public void initContext() {
        context = getContext();
    }

    @Override
    public void initListeners() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setDialogWindow(Dialog dialog) {
        // Same window setup as FinishTaskDialog: full-screen size, transparent background, 0.65
        // dim, centred, with the new_gift_dialog_anim style.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


    /**
     * Static factory that only wraps the one-argument constructor.
     */
    public static class GoldLowDialogCreator {
        public static GoldLowDialog create(Context context) {
            return new GoldLowDialog(context);
        }
    }

    public GoldLowDialog(Context context) {
        super(context);

    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GoldLowDialog setDes(String des) {
        tv_des.setText(des + "");
        return this;
    }


    /**
     * Replaces any earlier right-button listener; navigation runs first and the dialog is
     * dismissed afterwards.
     */
    public GoldLowDialog setRightAction(final String action) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementNavigator.navigate(context, action, null);
                dismiss();
            }
        });
        return this;

    }
}
