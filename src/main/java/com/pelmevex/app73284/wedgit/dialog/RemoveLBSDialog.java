/*
 * Dialog with a single confirm button. initView inflates the layout, sets it as the content and
 * binds btnSure through ButterKnife. The button gets no listener here; callers reach it through
 * getSureButton.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;

public class RemoveLBSDialog extends Dialog {

    @BindView(R.id.btn_sure)
    Button btnSure;

    public Button getSureButton() {
        return btnSure;
    }

    public Context context;

    public RemoveLBSDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public final void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(rootView);
        // Binding follows inflation and runs in both constructors, so btnSure is set once
        // construction returns.
        ButterKnife.bind(this, rootView);
    }
}
