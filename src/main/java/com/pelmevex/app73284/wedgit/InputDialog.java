/*
 * Dialog with a single text input and OK and cancel buttons, built on the dialog_input_custom
 * layout. Callers attach listeners to the buttons, show the dialog with showWithButtons, and read
 * the typed text with getInputText.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app73284.R;

/**
 * 自定义输入框对话框
 */
public class InputDialog extends Dialog {

    public EditText inputView;
    public Button okButton;
    public Button cancelButton;

    /**
     * Applies the DialogTheme style by delegating to the two-argument constructor.
     */
    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int theme) {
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
     * @return the inputText
     */
    public String getInputText() {
        // Returns null only when the input view was not found. Otherwise it returns the current
        // text, which may be empty.
        return inputView != null ? inputView.getText().toString() : null;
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
        setContentView(R.layout.dialog_input_custom);
        inputView = (EditText) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    /**
     * 弹出输入对话框，
     *
     * @param okStr     确定
     * @param cancelStr 取消
     */
    public void showWithButtons(String okStr, String cancelStr) {
        // Sets the button labels and makes both buttons visible before displaying the dialog.
        okButton.setText(okStr);
        cancelButton.setText(cancelStr);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }


}
