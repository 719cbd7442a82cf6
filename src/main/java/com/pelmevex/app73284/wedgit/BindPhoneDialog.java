/*
 * Message dialog with an OK button and an optional cancel button, built on the
 * dialog_regist_bind_phone layout. Construction inflates the layout and caches the text view and
 * both buttons. Callers fetch the buttons through the getters to attach listeners. They then call
 * one of the show methods, which fills the text, sets which buttons are visible and displays the
 * dialog.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app73284.R;

/**
 * 自定义对话框
 */
public class BindPhoneDialog extends Dialog {

    public TextView messageView;
    public Button okButton;
    public Button cancelButton;

    /**
     * Applies the DialogTheme style by delegating to the two-argument constructor.
     */
    public BindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public BindPhoneDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * @return the cancelButton
     */
    public Button getCancelButton() {
        return cancelButton;
    }



    /**
     * @return the okButton
     */
    public Button getOkButton() {
        return okButton;
    }

    /**
     * 初始化变量
     */
    public final void initViews() {
        setContentView(R.layout.dialog_regist_bind_phone);
        messageView = (TextView) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }



    /**
     * 弹出有两个按钮的对话框
     *
     * @param content 内容
     * @param okStr 确定
     * @param cancelStr 取消
     */
    public void showWithTwoButtons(String content, String okStr, String cancelStr) {
        messageView.setText(content);
        // Makes the message scroll inside the text view when it is taller than the view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okStr);
        cancelButton.setText(cancelStr);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 弹出只有一个按钮的对话框
     *
     * @param content 内容
     * @param okStr 确定
     */
    public void showWithOneButton(String content, String okStr) {
        messageView.setText(content);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okStr);
        okButton.setVisibility(View.VISIBLE);
        // GONE removes the cancel button from the layout so it takes no space. showWithTwoButtons
        // sets it back to VISIBLE, so one instance can switch between both forms.
        cancelButton.setVisibility(View.GONE);
        show();
    }

}
