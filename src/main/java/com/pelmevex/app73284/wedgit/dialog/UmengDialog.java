/*
 * Centered confirm dialog with a title, a message and two buttons. Each constructor runs initView,
 * which inflates the layout, binds the views, sizes the window and installs the button handlers.
 * Callers then fill in the text with setTitleAndContent and setButtons. Each button calls the
 * optional ClickListener first and then dismisses, so the callback runs while the dialog is still
 * showing.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.DensityUtil;

public class UmengDialog extends Dialog {

    public interface ClickListener {
        void onCancel(View v);

        void onConfirm(View v);
    }

    @BindView(R.id.dialog_title)
    TextView dialog_title;

    @BindView(R.id.dialog_content)
    TextView dialog_content;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_sure)
    Button btnSure;

    public ClickListener listener;

    public Context context;

    public UmengDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public UmengDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public void setTitleAndContent(String title,String content){
        this.dialog_title.setText(title);
        this.dialog_content.setText(content);
    }

    /**
     * 设置按钮文本
     */
    public void setButtons(String text1, String text2, ClickListener listener) {
        // text1 labels the confirm button and text2 the cancel button, in that order. The listener
        // replaces any earlier one.
        this.btnSure.setText(text1);
        this.btnCancel.setText(text2);
        this.listener = listener;
    }


    public final void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(rootView);
        // Binding has to come before setButtonListeners, which dereferences btnCancel and btnSure.
        ButterKnife.bind(this, rootView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // The width is the screen width minus 36 dp, e.g. 1080 - 108 = 972 px at density 3, which
        // leaves 18 dp on each side when centered.
        window.setLayout(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setButtonListeners();
    }

    /**
     * The handlers read listener at click time, so a listener set later through setButtons is
     * still used. With no listener set, the buttons only dismiss.
     */
    public final void setButtonListeners() {
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(v);
                }
                dismiss();
            }
        });
        this.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dismiss();
            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
