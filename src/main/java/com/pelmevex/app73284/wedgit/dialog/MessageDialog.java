/*
 * Inflates dialog_message with DialogTheme and keeps its title, message and button views. The
 * setters return the dialog so they can be chained. The button gets only the caller's listener, so
 * the dialog does not close itself on a click.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app73284.R;

/** A notice with a title, a message and one button. */
public class MessageDialog extends Dialog {
    private final TextView title, message;
    private final Button button;

    /**
     * Private, so instances come from create. The views are looked up right after setContentView,
     * so the layout must contain tv_title, tv_content and btn_confirm.
     */
    private MessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_message);
        title = findViewById(R.id.tv_title);
        message = findViewById(R.id.tv_content);
        button = findViewById(R.id.btn_confirm);
    }

    public static MessageDialog create(Context context) {
        return new MessageDialog(context);
    }

    /**
     * Writes into the layout's title view instead of the window title; it returns void, so it
     * can't be chained like the other setters.
     */
    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public MessageDialog setContent(String text) {
        message.setText(text);
        return this;
    }

    public MessageDialog setMessageColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public MessageDialog setButtonText(String text) {
        button.setText(text);
        return this;
    }

    public MessageDialog setConfirmColor(int color) {
        button.setTextColor(color);
        return this;
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
