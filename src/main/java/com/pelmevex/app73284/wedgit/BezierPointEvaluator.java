/*
 * Computes each point of a quadratic Bézier curve for an animator of Point values, blending the
 * animator's start and end points with the one control point given at construction.
 */
package com.pelmevex.app73284.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * @Des 贝塞尔动画
 */
public class BezierPointEvaluator implements TypeEvaluator<Point> {

    public Point controlPoint;

    public BezierPointEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float fraction, Point startPoint, Point endPoint) {
        // The three weights are (1-t)², 2t(1-t) and t². With t 0.5, start (0,0), control (100,0)
        // and end (100,100), the result is (75,25); the int casts truncate fractions.
        float inverse = 1 - fraction;
        float controlWeight = 2 * fraction * inverse;
        Point point = new Point();
        point.x = (int) (Math.pow(inverse, 2) * startPoint.x + controlPoint.x * controlWeight
                + Math.pow(fraction, 2) * endPoint.x);
        point.y = (int) (Math.pow(inverse, 2) * startPoint.y + controlWeight * controlPoint.y
                + Math.pow(fraction, 2) * endPoint.y);
        return point;
    }
}
