/*
 * Turns an AppCompatEditText into a six-digit password box. The constructor fixes the
 * number-password input type, the length filter, centring and spacing. A TextWatcher then hands
 * the whole text to the OnTextFinishListener each time the text reaches LENGTH characters, and
 * clearText empties the field for another try.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit pay password field: digits only, hidden; when the sixth digit is typed the listener
 * gets the password.
 */
public class PayPwdEditText extends AppCompatEditText {
    public static final int LENGTH = 6;

    public interface OnTextFinishListener {
        void onFinish(String payPwd);
    }

    private OnTextFinishListener listener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter caps input at LENGTH, so pasted text longer than six characters is cut
        // to six and can still trigger the finish check.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit that leaves exactly six characters, so deleting the
                // last digit and typing it again reports again; with no listener set, nothing
                // happens.
                if (s.length() == LENGTH && listener != null) {
                    listener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    public void clearText() {
        // The emptied text has length 0, so the watcher does not call the listener.
        setText("");
    }
}
