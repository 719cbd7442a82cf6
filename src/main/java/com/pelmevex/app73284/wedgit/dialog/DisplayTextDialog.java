/*
 * Shows a piece of text in a transparent dialog that spans the screen and is anchored to the top.
 * setContent must be called before the views are built, because initViews reads content and passes
 * it through SmileUtils.getSmiledText with an accent colour. Tapping the text or pressing back
 * dismisses the dialog.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.SmileUtils;
import com.cyrofen.base.base.dialog.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {

    public TextView contentText;
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dispaly_text;
    }

    @Override
    public void initViews() {
        contentText = getContentView().findViewById(R.id.tv_content);
        contentText.setText(SmileUtils.getSmiledText(getContext(), content, contentText, R.color.color_15bfff));
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setDialogWindow(Dialog dialog) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed: the dialog is dismissed and true stops further
                // handling, while other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Creates the dialog with the NoFullScreenDialogTheme style.
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Size and gravity are applied on each resume, so the window fills the screen and sits at
        // the top.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }
}
