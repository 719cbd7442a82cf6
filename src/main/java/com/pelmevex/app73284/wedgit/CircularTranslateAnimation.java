/*
 * Moves a view along a circular arc of the given radius, starting at angle zero and turning
 * through sweepAngle degrees over the animation's run.
 */
package com.pelmevex.app73284.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * @Des 圆周平移动画
 */
public class CircularTranslateAnimation extends Animation {
    public int radius = 30;
    public int sweepAngle = 360;

    public CircularTranslateAnimation() {
    }

    public CircularTranslateAnimation(int radius, int sweepAngle) {
        super();
        this.radius = radius;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Degrees are interpolatedTime times sweepAngle, converted to radians. At time 0 the
        // offset is (radius, 0). With radius 30, sweep 360 and time 0.25 the angle is 90°, so the
        // offset is (0, 30) after truncation.
        int x = (int) ((radius * Math.cos((Math.PI * interpolatedTime * sweepAngle)/180)));
        int y = (int) (radius * Math.sin((Math.PI * interpolatedTime * sweepAngle)/180));
        // setTranslate replaces the whole matrix, so each frame sets an absolute offset rather
        // than adding to the previous one.
        t.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
