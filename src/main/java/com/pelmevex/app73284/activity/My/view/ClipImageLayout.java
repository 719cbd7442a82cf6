/*
 * A view that lets the user crop a picture to a centred square. A single Matrix maps bitmap pixels
 * to view pixels and is used by drawing, by the gestures and by clip(). fit() resets the matrix
 * whenever the picture or the view size changes. The pinch and drag gestures post changes onto the
 * matrix, and cover() then corrects it so the picture still fills the frame. onDraw draws the
 * picture through the matrix and dims the four strips around the frame. clip() redraws the same
 * matrix into a bitmap the size of the frame.
 */
package com.pelmevex.app73284.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Crop view: a centred square frame (20dp in from the nearer sides) over the picture, the rest dimmed. The picture is
 * dragged and pinch-zoomed under the frame and always covers it; {@link #clip()} gives the part inside the frame.
 */
public class ClipImageLayout extends View {
    /**
     * Transform from bitmap pixels to view pixels.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final float margin;
    private final ScaleGestureDetector scaler;
    private final GestureDetector mover;
    private Bitmap bitmap;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20dp in pixels; at a density of 3 this is 60px.
        margin = 20 * getResources().getDisplayMetrics().density;
        shade.setColor(0xAA000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        // The border stroke is 1dp wide.
        border.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the pinch focus point; cover() may then enlarge or shift the
                // picture back over the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                cover();
                return true;
            }
        });
        mover = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // onScroll passes the previous position minus the current one, so the values are
                // negated to move the picture with the finger.
                matrix.postTranslate(-dx, -dy);
                cover();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Before the first layout the frame is still empty, so fit() only resets the matrix;
        // onSizeChanged fits the picture later.
        fit();
    }

    /** The picture inside the frame, at the frame's size on screen; null when there is no picture. */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // The output size is the frame's size on screen, not the bitmap's; for example, a
        // 1080px-wide view at density 3 gives a 960×960 output.
        Bitmap out = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifts the canvas so the frame's top-left corner lands at the output's origin, then
        // draws with the same matrix as onDraw.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 1080×1920 view at density 3 gives side 1080−120=960 and the frame (60, 480,
        // 1020, 1440).
        float side = Math.min(w, h) - 2 * margin;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fit();
    }

    /** Scales the picture to just cover the frame, centred on it. */
    private void fit() {
        matrix.reset();
        if (bitmap != null && !frame.isEmpty()) {
            // Takes the larger ratio so that both sides cover the frame; a 2000×1000 picture in a
            // 960 frame gets max(0.48, 0.96)=0.96, becomes 1920×960 and overflows sideways,
            // centred.
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    /** Keeps the frame covered: no smaller than the frame, no edge of the picture inside it. */
    private void cover() {
        // Only the gesture callbacks call this, and onTouchEvent feeds them only when a bitmap is
        // set, so bitmap is not null here.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        float grow = Math.max(frame.width() / r.width(), frame.height() / r.height());
        // Grows about the frame centre, then maps the bounds again because the scale moved them.
        if (grow > 1) {
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            r.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(r);
        }
        // Once the picture is at least as large as the frame, at most one edge per axis can sit
        // inside it; for example, a left edge at 100 with the frame's left at 60 gives dx = −40.
        float dx = r.left > frame.left ? frame.left - r.left : r.right < frame.right ? frame.right - r.right : 0;
        float dy = r.top > frame.top ? frame.top - r.top : r.bottom < frame.bottom ? frame.bottom - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, touches are not taken at all.
        if (bitmap == null) {
            return false;
        }
        // Both detectors see every event, so a pinch and a drag can change the matrix within the
        // same gesture.
        scaler.onTouchEvent(event);
        mover.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        // Four strips that do not overlap: the top and bottom strips span the full width, and the
        // side strips span only the frame's height.
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
        canvas.drawRect(frame, border);
    }
}
