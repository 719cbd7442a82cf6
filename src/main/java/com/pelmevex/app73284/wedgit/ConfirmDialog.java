/*
 * Confirmation dialog with a title, scrollable content and OK and optional cancel buttons, built
 * on the dialog_logout layout. The constructors inflate the layout and cache the four views.
 * Callers fetch the buttons to attach listeners, then call a show method that fills the text, sets
 * button visibility and displays the dialog.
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
public class ConfirmDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;
    public Button okButton;
    public Button cancelButton;

    /**
     * Applies the DialogTheme style by delegating to the two-argument constructor.
     */
    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public ConfirmDialog(Context context, int theme) {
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
     * @return the contentView
     */
    public TextView getContentView() {
        return contentView;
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
        setContentView(R.layout.dialog_logout);
        titleView = (TextView) findViewById(R.id.title_dialog);
        contentView = (TextView) findViewById(R.id.content_dialog);
        okButton = (Button) findViewById(R.id.ok_dialog);
        cancelButton = (Button) findViewById(R.id.cancel_dialog);
    }

    /**
     * 弹出有两个按钮的对话框
     *
     * @param title 标题
     * @param content 内容
     * @param okStr 确定
     * @param cancelStr 取消
     */
    public void showWithTwoButtons(String title, String content, String okStr, String cancelStr) {
        titleView.setText(title);
        contentView.setText(content);
        // Lets content that is taller than the text view scroll instead of being clipped.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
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
        // The title is not changed here, so it keeps the text from the layout or from an earlier
        // showWithTwoButtons call.
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okStr);
        okButton.setVisibility(View.VISIBLE);
        // GONE removes the cancel button from the layout. The two-button method makes it VISIBLE
        // again.
        cancelButton.setVisibility(View.GONE);
        show();
    }

}
