/*
 * Choice dialog of up to three tappable text rows with a divider, built on the dialog_custom_item
 * layout. Callers attach a listener per row, then fill rows with a show method and call show()
 * themselves. showStyledTexts also restyles the rows and disables cancel-on-outside-touch. Those
 * changes stay on the instance for later calls.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.LogUtil;

/**
 * 自定义列表对话框
 */
public class CustomItemDialog extends Dialog {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public View divider;
    /**
     * Kept for the dp-to-pixel conversion in showStyledTexts.
     */
    public Context context;

    /**
     * Applies the DialogTheme style by default.
     */
    public CustomItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public CustomItemDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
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
        setContentView(R.layout.dialog_custom_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);
        divider = (View) findViewById(R.id.divider_2);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each row has its own listener, so the caller's listener decides whether to dismiss.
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
        thirdText.setVisibility(View.GONE);
    }


    public void showStyledTexts(String first, String second, String third, int color, float size) {
        // Fixes the first row at 48dp converted to pixels, with no padding and centered text. Only
        // the first row gets this layout change.
        firstText.setHeight(com.wangjing.utilslibrary.DensityUtil.dp2px(context, 48f));
        firstText.setPadding(0, 0, 0, 0);
        firstText.setGravity(Gravity.CENTER);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(third);
        // Color and size go to all three rows. The float setTextSize treats size as scaled pixels
        // (sp).
        firstText.setTextColor(color);
        secondText.setTextColor(color);
        thirdText.setTextColor(color);
        firstText.setTextSize(size);
        secondText.setTextSize(size);
        thirdText.setTextSize(size);
        // Shows the divider and the third row, either of which earlier calls or the layout may
        // have hidden.
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        // Overrides the outside-touch cancel set in initViews, so the user must tap a row to
        // leave.
        setCanceledOnTouchOutside(false);
    }


    /**
     * 展示一行
     */
    public void showFirstText(String first) {
        // Hides the second and third rows so only the first remains.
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
        // Makes the third row visible again after a two-row or one-row call.
        thirdText.setVisibility(View.VISIBLE);
    }
}
