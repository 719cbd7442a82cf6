package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that dims its content (a translucent black mask) while a popup is open above it.
 */
public class AlphaMaskLayout extends FrameLayout {

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showMask() {
        setForeground(new ColorDrawable(0x66000000));
    }

    public void hideMask() {
        setForeground(null);
    }
}
