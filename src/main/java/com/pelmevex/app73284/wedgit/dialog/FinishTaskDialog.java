/*
 * Shows a dialog reporting a finished task, with a name, a success line, a description and a
 * bottom button that opens a target through AgreementNavigator. The view fields are filled from
 * their layout ids by FinishTaskDialog_ViewBinding, so the chained setters need the views bound
 * first. Each setter appends an empty string, so a null argument shows as the text null.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.wangjing.utilslibrary.DensityUtil;

import basedialog.BaseDialog;

public class FinishTaskDialog extends BaseDialog {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    /**
     * Context cached by initContext and used by the bottom button's navigation.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void initContext() {
        context = getContext();
    }

    @Override
    public void initListeners() {
        imvClose.setOnClickListener(new View.OnClickListener() {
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
        // Sizes the window to the full screen width and height, makes its background transparent,
        // dims what lies behind to 0.65, centres it and applies the new_gift_dialog_anim animation
        // style.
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
    public static class FinishTaskDialogCreator {
        public static FinishTaskDialog create(Context context) {
            return new FinishTaskDialog(context);
        }
    }

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FinishTaskDialog setDes(String des) {
        tvDes.setText(des + "");
        return this;
    }

    public FinishTaskDialog setSuccess(String success) {
        tvSuccess.setText(success + "");
        return this;

    }

    public FinishTaskDialog setTaskName(String taskName) {
        tvTaskName.setText(taskName + "");
        return this;
    }

    /**
     * Each call replaces the earlier listener; the button navigates but leaves the dialog open,
     * unlike GoldLowDialog's right button.
     */
    public FinishTaskDialog setButtonAction(final String action) {
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementNavigator.navigate(context, action, null);
            }
        });
        return this;
    }
}
