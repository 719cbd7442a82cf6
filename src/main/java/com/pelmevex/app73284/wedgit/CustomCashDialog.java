/*
 * Choice dialog of up to three tappable text rows on the dialog_custom_cash_item layout. Callers
 * attach a click listener per row and choose how many rows to fill with a show method. The show
 * methods only set text and visibility, so the caller must still call show() to display the
 * dialog. A touch outside the dialog cancels it.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.LogUtil;

/**
 * 自定义列表对话框
 */
public class CustomCashDialog extends Dialog {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    /**
     * Applies the DialogTheme style by default.
     */
    public CustomCashDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public CustomCashDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public TextView getThirdText() {
        return thirdText;
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);
        // Lets a touch outside the dialog cancel it, so no row needs to act as an explicit cancel.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each row has its own listener, so the caller decides in the listener whether to dismiss the
     * dialog.
     */
    public void setFirstClickListener(View.OnClickListener l) {
        firstText.setOnClickListener(l);
    }

    public void setSecondClickListener(View.OnClickListener l) {
        secondText.setOnClickListener(l);
    }

    public void setThirdClickListener(View.OnClickListener l) {
        thirdText.setOnClickListener(l);
    }

    /**
     * 展示两行
     */
    public void showTwoTexts(String first, String second) {
        firstText.setText(first);
        secondText.setText(second);
        // GONE drops the third row from the layout, leaving two rows.
        thirdText.setVisibility(View.GONE);
    }

    /**
     * 展示一行
     */
    public void showFirstText(String first) {
        firstText.setText(first);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * 展示三行
     */
    public void showThreeTexts(String first, String second, String third) {
        LogUtil.e("dialog_test", "first: " + first);
        LogUtil.e("dialog_test", "item1: " + firstText);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(third);
        // Makes the third row visible, which a previous showTwoTexts or showFirstText call may
        // have hidden.
        thirdText.setVisibility(View.VISIBLE);
    }
}
