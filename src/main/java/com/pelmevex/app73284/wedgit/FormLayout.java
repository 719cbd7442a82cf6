/*
 * Builds a form in code. The constructor adds a title row, and each add method creates a view,
 * appends it full width below the earlier ones and returns it, so the caller can read or change
 * it. inScrollView then places the whole form inside a new ScrollView.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * A plain vertical form (title, fields, buttons) for the small account/wallet screens.
 */
public class FormLayout extends LinearLayout {

    public FormLayout(Context context, String title) {
        super(context);
        setOrientation(VERTICAL);
        int pad = DensityUtil.dp2px(context, 16);
        setPadding(pad, pad, pad, pad);
        TextView titleView = addText(title);
        titleView.setTextSize(18);
        // An empty title keeps its row but hides it, so the row takes no space.
        titleView.setVisibility(title.isEmpty() ? GONE : VISIBLE);
    }

    /** Wraps the form in a scroll view, for setContentView. */
    public ScrollView inScrollView() {
        ScrollView scroll = new ScrollView(getContext());
        // Call this at most once. A view can have only one parent, so a second call fails when it
        // adds this form to another ScrollView.
        scroll.addView(this);
        return scroll;
    }

    public TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(0, DensityUtil.dp2px(getContext(), 8), 0, DensityUtil.dp2px(getContext(), 8));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A field with [hint]; [inputType] e.g. InputType.TYPE_CLASS_PHONE. */
    public EditText addField(String hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        // An inputType of 0 falls back to plain text.
        field.setInputType(inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    public Button addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }
}
