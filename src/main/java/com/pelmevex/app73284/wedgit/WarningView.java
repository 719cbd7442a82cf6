/*
 * Shows a message in a centred, padded, white-on-red strip and hides it again SHOW_MS milliseconds
 * later through a posted Runnable.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red strip that shows a form's warning (empty field, wrong format ...) for a few seconds, then hides.
 */
public class WarningView extends AppCompatTextView {
    public static final long SHOW_MS = 2500;

    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel the pending hide.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFFF5A5A);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setVisibility(GONE);
    }

    public void showWarning(String warning) {
        // Dropping the earlier hide makes each new warning stay the full 2.5 seconds.
        removeCallbacks(hide);
        setText(warning);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending hide is dropped when the view leaves the window.
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
