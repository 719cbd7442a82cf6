/*
 * Draws a gradient band over the children in dispatchDraw. The band's position comes from a
 * ValueAnimator that repeats forever, whose 0..1 value is stored in progress; a progress of -1
 * means no band. startAnim and stopAnim own the animator, and startLightning and stopLightning
 * simply call them. When autoRun is set, attaching the view starts the animation and detaching it
 * stops it.
 */
package com.pelmevex.app73284.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout (the "watch the ad" button of the splash and full-screen ads) across which a light band
 * sweeps again and again while the animation runs; with auto-run it starts when the view is attached.
 */
public class LightningConstraintLayout extends ConstraintLayout {
    private static final long SWEEP_MS = 1500;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private boolean autoRun;
    private float progress = -1;

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
        if (autoRun && isAttachedToWindow()) {
            startAnim();
        }
    }

    public void startAnim() {
        // Returns early while the animator is running, so repeated calls never stack a second
        // animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1;
        invalidate();
    }

    public void startLightning() {
        startAnim();
    }

    public void stopLightning() {
        stopAnim();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRun) {
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator before detaching, so an endless animator does not keep running and
        // invalidating a view that is no longer in the window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress < 0 || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band is a third of the width and moves from fully past the left edge to fully past
        // the right edge. For example, with width 300 the band is 100 wide, and left goes from
        // -100 at progress 0 to 300 at progress 1.
        float left = -band + progress * (getWidth() + band);
        bandPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), bandPaint);
    }
}
