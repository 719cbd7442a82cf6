/*
 * ImageSpan that keeps its Drawable behind a weak reference, so repeated draws reuse one instance
 * until the garbage collector reclaims it. It also shifts the image vertically by the span's
 * alignment mode.
 */
package com.pelmevex.app73284.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 缓存 Drawable 的 ImageSpan，避免每次 draw 都重新获取 Drawable
 */

public class CachedImageSpan extends ImageSpan {
    /**
     * The mode for the align attributes.
     */
    public static final int ALIGN_CENTER_MODE = 2;
    /**
     * The mode for the align attributes.
     */
    public static final int ALIGN_TOP_MODE = 3;
    /**
     * Weak, so the drawable can be collected under memory pressure; getCachedDrawable then fetches
     * it again.
     */
    public WeakReference<Drawable> drawableRef;

    public CachedImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CachedImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * Returns the cached drawable while the reference still holds it. Otherwise it calls
     * getDrawable and caches the new result, which also covers the first call when drawableRef is
     * still null.
     */
    public final Drawable getCachedDrawable() {
        Drawable drawable = null;
        if (drawableRef != null) {
            drawable = drawableRef.get();
        }

        if (drawable == null) {
            drawable = getDrawable();
            drawableRef = new WeakReference<Drawable>(drawable);
        }

        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        // Places the drawable's bottom edge on the line bottom. With bottom 100 and bounds bottom
        // 40 this gives 60. Baseline mode subtracts a descent of 8 to get 52. Center mode adds an
        // ascent of -30, which is negative, to get 30.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER_MODE) {
            transY += paint.getFontMetricsInt().ascent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
