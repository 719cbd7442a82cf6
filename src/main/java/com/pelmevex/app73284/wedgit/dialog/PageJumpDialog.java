/*
 * Builds its layout in code: a vertical column with a title, a digits-only input, and a row of
 * cancel then confirm aligned to the end. The dialog sets no title text and no click handlers;
 * callers reach every view through the getters and decide when to dismiss.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a page number to jump to: a title ("当前3/10页"), a number input and cancel/confirm.
 * The screen sets the click handlers of the two buttons.
 */
public class PageJumpDialog extends Dialog {
    private final TextView titleView;
    private final EditText editText;
    private final TextView confirmView;
    private final TextView cancelView;

    public PageJumpDialog(Context context) {
        super(context);
        // 16 dp in pixels: density 2.0 gives 32, density 1.5 gives 24; the cast drops any
        // fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        editText = new EditText(context);
        // TYPE_CLASS_NUMBER limits the keyboard to digits, but the field can still be empty, so a
        // caller that parses it must handle "".
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint("请输入页数");
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(pad, pad, pad, pad);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(titleView);
        root.addView(editText);
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the same EditText as getEditText.
     */
    public EditText getInputView() {
        return editText;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
