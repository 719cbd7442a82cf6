/*
 * Shows and hides a clear icon as the end compound drawable, working out again whether it should
 * show after every text change and every focus change. An ACTION_UP that lands on the icon's strip
 * counts as a click on it. Whether the icon is showing is read back from the compound drawables,
 * so the display and the hit test share one state.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;

/**
 * An input field with a clear button at its end, shown while it has focus and text. Tapping the button goes
 * to the {@link OnClickClearListener}, or empties the field when there is none.
 */
public class ClearableEditText extends AppCompatEditText {
    /**
     * Loaded once per view, with bounds set to its intrinsic size. setCompoundDrawables needs
     * those bounds, and the touch test measures the icon's width from them.
     */
    private final Drawable clearDrawable;
    private OnClickClearListener onClickClearListener;

    public interface OnClickClearListener {
        void onClick();
    }

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Sets the starting state, so a field created with text but without focus shows no icon.
        updateClearButton();
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        this.onClickClearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a strip as wide as the icon that ends at the right padding. For example,
        // with width 600, padding 20 and an icon 40 wide, a tap counts at x >= 540.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearButtonShown()
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            } else {
                setText("");
            }
            // Consuming the event keeps the default touch handling from also running for this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearButtonShown() {
        return getCompoundDrawables()[2] != null;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        // Leaves the other three compound drawables as they are and swaps only the end one.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }
}
