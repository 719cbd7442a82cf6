/*
 * Covers two small helpers. ClickableLinkMovementMethod handles a touch on text with no links by
 * passing the tap to the parent view, but only when the parent has a click listener.
 * BezierPointEvaluator interpolates a point along a quadratic curve through a single control
 * point.
 */
package com.pelmevex.app73284.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R20: the small view and animation helpers. */
@RunWith(RobolectricTestRunner.class)
public class SmallUiHelpersTest {

    @Test
    public void tapOnPlainTextIsPassedToTheParentOnlyWhenItListens() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        TextView text = new TextView(app);
        parent.addView(text);
        Spannable buffer = new SpannableString("no links here");
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (1,1) over text with no spans counts as a plain tap, because no link can
        // catch it.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0);

        // With no listener on the parent, the event is not consumed.
        assertFalse(ClickableLinkMovementMethod.getInstance().onTouchEvent(text, buffer, up));

        int[] clicks = {0};
        parent.setOnClickListener(v -> clicks[0]++);
        // Once the parent has a listener, the same event is consumed and the click reaches the
        // parent exactly once.
        assertTrue(ClickableLinkMovementMethod.getInstance().onTouchEvent(text, buffer, up));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void bezierEvaluatorFollowsTheQuadraticCurve() {
        BezierPointEvaluator evaluator = new BezierPointEvaluator(new Point(100, 0));
        Point start = new Point(0, 100);
        Point end = new Point(200, 100);
        // With control (100,0), start (0,100), end (200,100) and t=0.5, the weights are 0.25, 0.5
        // and 0.25, so x = 0 + 50 + 50 = 100 and y = 25 + 0 + 25 = 50.
        Point mid = evaluator.evaluate(0.5f, start, end);
        assertEquals(100, mid.x);
        assertEquals(50, mid.y);
        // At t=1 the curve reaches the end point.
        assertEquals(end.x, evaluator.evaluate(1f, start, end).x);
    }
}
