/*
 * Keeps the picture being edited (image) separate from the one first set (original). Doodle and
 * mosaic strokes are recorded as paths in picture coordinates, and drawPicture paints them over
 * image; mosaic strokes take their pixels from a block or blurred copy of the whole picture. A
 * matrix fits and centres the picture in the view, and its inverse maps touches back to picture
 * pixels. Clipping and rotation first flatten the strokes with exportBitmap and install the result
 * through setImage, which clears the strokes, the cached mosaic layers and the clip rectangle. The
 * listener hears whether each stroke list can be undone.
 */
package com.pelmevex.app73284.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture editor: shows a bitmap fitted into the view and, by {@link #setMode mode}, lets the
 * finger draw doodle lines, paint mosaic (square blocks or blur) over parts of it, or pick a
 * rectangle to clip it to. Strokes are kept in picture coordinates so they can be undone;
 * {@link #exportBitmap} gives the picture with every edit applied.
 */
public class EditImage extends View {

    /**
     * notifyListener calls both methods every time.
     */
    public interface DoodleMaskListener {
        /** Whether there is a mosaic stroke left to undo. */
        void onMosaicBackChanged(boolean canCancel);

        /** Whether there is a doodle stroke left to undo. */
        void onUndoChanged(boolean canCancel);
    }

    /** One finger stroke, in picture coordinates. */
    private static class Stroke {
        /**
         * The path is kept in picture pixels, so a stroke stays in place when the view is resized
         * and the fit scale changes.
         */
        final Path path = new Path();
        final int color;
        final float width;
        /**
         * Null for doodles; for mosaics it selects the layer the stroke reveals.
         */
        final MskStyleMode style;

        Stroke(int color, float width, MskStyleMode style) {
            this.color = color;
            this.width = width;
            this.style = style;
        }
    }

    /**
     * Sizes are in dp; at use they are multiplied by density and divided by scale so they stay
     * constant on screen, e.g. 4 dp at density 2 and scale 0.5 is a 16 px stroke on the picture.
     */
    private static final float DOODLE_WIDTH_DP = 4f;
    private static final float MOSAIC_WIDTH_DP = 24f;
    private static final float CLIP_TOUCH_DP = 24f;
    private static final float CLIP_MIN_DP = 40f;

    /**
     * hasEdits compares image to this by reference, so any setImage with another bitmap counts as
     * an edit.
     */
    private Bitmap original;
    private Bitmap image;
    /**
     * Lazy caches built by mosaicLayer from image; setImage drops them because they hold the old
     * picture's pixels.
     */
    private Bitmap blockLayer;
    private Bitmap blurLayer;

    /**
     * List order matters: undo removes the last stroke, and later strokes are drawn over earlier
     * ones.
     */
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    /**
     * The stroke under the finger; it is added to its list on ACTION_DOWN, so it is drawn while it
     * grows.
     */
    private Stroke current;
    /**
     * Last touch point in picture coordinates, used both as the curve control point and for clip
     * drag deltas.
     */
    private float lastX;
    private float lastY;

    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.RED;

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * Picture-to-view fit factor set by updateMatrix; it keeps its last value (1 at first) while
     * the view has no size.
     */
    private float scale = 1f;

    /**
     * In picture coordinates, like the strokes.
     */
    private final RectF clipRect = new RectF();
    /**
     * Which edges follow the finger; decided on ACTION_DOWN and kept for the following moves.
     */
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragMove;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private DoodleMaskListener listener;

    public EditImage(Context context) {
        this(context, null);
    }

    public EditImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setDoodleMaskListener(DoodleMaskListener listener) {
        this.listener = listener;
    }

    /** The picture to edit; earlier edits are dropped. */
    public void setImageBitmap(Bitmap bitmap) {
        // Kept so that resetToOriginal can go back to it.
        original = bitmap;
        setImage(bitmap);
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    /** Entering CLIP starts with the whole picture selected. */
    public void setMode(IMGMode mode) {
        // A null mode becomes NONE.
        this.mode = mode == null ? IMGMode.NONE : mode;
        if (this.mode == IMGMode.CLIP) {
            // Resetting on entry keeps an earlier, unfinished selection from carrying over.
            resetClipRect();
        }
        invalidate();
    }

    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        // Sets the mode directly; unlike setMode, it does not reset the clip rectangle.
        this.mode = mode;
        mosaicStyle = style;
        invalidate();
    }

    /** Whether the picture differs from the one set: strokes, clipping or rotation. */
    public boolean hasEdits() {
        // Reference comparison: finishClip and rotate install new bitmaps, while resetToOriginal
        // installs original again and clears the strokes, which makes this false again.
        return image != original || !doodles.isEmpty() || !mosaics.isEmpty();
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            invalidate();
        }
        // The listener hears the state even when there was nothing to remove.
        notifyListener();
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            invalidate();
        }
        notifyListener();
    }

    /** Leaves the picture as it was before the clip rectangle was moved. */
    public void cancelClip() {
        // Only the rectangle goes back to the whole picture; image itself is not touched.
        resetClipRect();
        invalidate();
    }

    /** Clips the picture (with its strokes) to the chosen rectangle. */
    public void finishClip() {
        if (image == null) {
            return;
        }
        // Flattening first cuts the strokes along with the picture; setImage then drops the stroke
        // lists, whose content is now part of the pixels.
        Bitmap flat = exportBitmap();
        // Rounding and clamping keep the region inside the bitmap, e.g. left 10.4 gives 10, and
        // width 300.6 gives 301, capped at 400 − 10 = 390 on a 400-wide picture.
        int left = Math.max(0, Math.round(clipRect.left));
        int top = Math.max(0, Math.round(clipRect.top));
        int width = Math.min(flat.getWidth() - left, Math.round(clipRect.width()));
        int height = Math.min(flat.getHeight() - top, Math.round(clipRect.height()));
        if (width > 0 && height > 0) {
            setImage(Bitmap.createBitmap(flat, left, top, width, height));
        } else {
            // When the region is empty, the flattened picture is kept whole.
            setImage(flat);
        }
    }

    /** Turns the picture (with its strokes) 90 degrees clockwise. */
    public void rotate() {
        if (image == null) {
            return;
        }
        Bitmap flat = exportBitmap();
        Matrix m = new Matrix();
        m.postRotate(90);
        // The rotated bitmap has width and height swapped; true asks for filtering.
        setImage(Bitmap.createBitmap(flat, 0, 0, flat.getWidth(), flat.getHeight(), m, true));
    }

    /** Drops every edit: the picture as it was set. */
    public void resetToOriginal() {
        // Goes through setImage, so every stroke is cleared as well.
        setImage(original);
    }

    /** The picture with every edit applied, as a new bitmap; null before a picture is set. */
    public Bitmap exportBitmap() {
        if (image == null) {
            return null;
        }
        // The output bitmap is the picture's size and drawn without the matrix, so it is in
        // picture pixels.
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(out));
        return out;
    }

    /**
     * Strokes refer to the old picture's coordinates and the caches to its pixels, so both are
     * cleared, and the matrix and clip rectangle are recomputed for the new size.
     */
    private void setImage(Bitmap bitmap) {
        image = bitmap;
        blockLayer = null;
        blurLayer = null;
        doodles.clear();
        mosaics.clear();
        current = null;
        updateMatrix();
        resetClipRect();
        notifyListener();
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onUndoChanged(!doodles.isEmpty());
            listener.onMosaicBackChanged(!mosaics.isEmpty());
        }
    }

    private void resetClipRect() {
        if (image != null) {
            clipRect.set(0, 0, image.getWidth(), image.getHeight());
        }
    }

    private void updateMatrix() {
        matrix.reset();
        // Before layout the view size is 0 and the matrix stays identity; onSizeChanged runs this
        // again once the size is known.
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio keeps the whole picture visible, e.g. a 1080×1920 view and a 2000×1000
        // picture give min(0.54, 1.92) = 0.54, shown as 1080×540 at offset (0, 690).
        scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** The mosaic picture of the given style: the whole picture in large blocks, or blurred. */
    private Bitmap mosaicLayer(MskStyleMode style) {
        int w = image.getWidth();
        int h = image.getHeight();
        if (style == MskStyleMode.BLUR) {
            if (blurLayer == null) {
                // Blur: shrink by 12 with filtering, then scale back up, e.g. 1200×900 becomes
                // 100×75 and then 1200×900 again.
                Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, w / 12), Math.max(1, h / 12), true);
                blurLayer = Bitmap.createScaledBitmap(small, w, h, true);
            }
            return blurLayer;
        }
        if (blockLayer == null) {
            // A cell is at least 8 px or a fortieth of the longer side; scaling down and back up
            // without filtering gives square blocks, e.g. 2000×1500 gives cell 50 and a 40×30
            // intermediate.
            int cell = Math.max(8, Math.max(w, h) / 40);
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, w / cell), Math.max(1, h / cell), false);
            blockLayer = Bitmap.createScaledBitmap(small, w, h, false);
        }
        return blockLayer;
    }

    /** Draws the picture and its strokes in picture coordinates. */
    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        for (Stroke s : mosaics) {
            // The layer is the picture's size and drawn from the origin, so the stroke shows the
            // mosaic pixels lying under it; drawPicture never reads a mosaic stroke's colour.
            strokePaint.setShader(new BitmapShader(mosaicLayer(s.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            strokePaint.setStrokeWidth(s.width);
            canvas.drawPath(s.path, strokePaint);
        }
        // The shader must be cleared so doodles draw in their own colour; doodles come after
        // mosaics, so they lie on top.
        strokePaint.setShader(null);
        for (Stroke s : doodles) {
            strokePaint.setColor(s.color);
            strokePaint.setStrokeWidth(s.width);
            canvas.drawPath(s.path, strokePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        // save/restore keeps the matrix off the clip overlay, which is drawn in view coordinates
        // from mapped rectangles.
        canvas.save();
        canvas.concat(matrix);
        drawPicture(canvas);
        canvas.restore();
        if (mode == IMGMode.CLIP) {
            RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
            RectF clip = new RectF(clipRect);
            matrix.mapRect(shown);
            matrix.mapRect(clip);
            clipPaint.setStyle(Paint.Style.FILL);
            clipPaint.setColor(0x99000000);
            // Four dark bands (above, below, left and right of the rectangle) cover the shown
            // picture outside the selection.
            canvas.drawRect(shown.left, shown.top, shown.right, clip.top, clipPaint);
            canvas.drawRect(shown.left, clip.bottom, shown.right, shown.bottom, clipPaint);
            canvas.drawRect(shown.left, clip.top, clip.left, clip.bottom, clipPaint);
            canvas.drawRect(clip.right, clip.top, shown.right, clip.bottom, clipPaint);
            clipPaint.setStyle(Paint.Style.STROKE);
            clipPaint.setColor(Color.WHITE);
            clipPaint.setStrokeWidth(2 * density);
            canvas.drawRect(clip, clipPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, or in NONE, the touch gets the default View handling.
        if (image == null || mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        if (mode == IMGMode.CLIP) {
            return onClipTouch(event.getActionMasked(), p[0], p[1]);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Mosaic strokes get colour 0, which is never used because they draw through a
                // shader.
                current = mode == IMGMode.DOODLE
                        ? new Stroke(penColor, DOODLE_WIDTH_DP * density / scale, null)
                        : new Stroke(0, MOSAIC_WIDTH_DP * density / scale, mosaicStyle);
                current.path.moveTo(p[0], p[1]);
                (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Using the previous point as control and the midpoint as end smooths the
                    // line, e.g. from (0,0) with the finger now at (10,4), the curve ends at
                    // (5,2).
                    current.path.quadTo(lastX, lastY, (lastX + p[0]) / 2f, (lastY + p[1]) / 2f);
                    lastX = p[0];
                    lastY = p[1];
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Completes the last half segment up to where the finger lifted.
                    current.path.lineTo(p[0], p[1]);
                    current = null;
                    invalidate();
                    // Notifying only when a stroke ends updates the undo state once per stroke.
                    notifyListener();
                }
                return true;
            default:
                // Other actions, such as a second finger, are consumed without effect.
                return true;
        }
    }

    /** Moves the edge or corner near the finger, or the whole rectangle when the finger is inside it. */
    private boolean onClipTouch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            // A 24 dp grab distance expressed in picture pixels.
            float slop = CLIP_TOUCH_DP * density / scale;
            boolean inY = y > clipRect.top - slop && y < clipRect.bottom + slop;
            boolean inX = x > clipRect.left - slop && x < clipRect.right + slop;
            // When both edges of an axis are in reach, left wins over right and top over bottom;
            // near a corner, one horizontal and one vertical flag are set.
            dragLeft = inY && Math.abs(x - clipRect.left) < slop;
            dragRight = inY && !dragLeft && Math.abs(x - clipRect.right) < slop;
            dragTop = inX && Math.abs(y - clipRect.top) < slop;
            dragBottom = inX && !dragTop && Math.abs(y - clipRect.bottom) < slop;
            // The rectangle moves as a whole only when no edge was grabbed and the finger is
            // inside it.
            dragMove = !(dragLeft || dragRight || dragTop || dragBottom) && clipRect.contains(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX;
            float dy = y - lastY;
            // Minimum size is 40 dp in picture pixels, but never more than the picture's shorter
            // side.
            float min = Math.min(CLIP_MIN_DP * density / scale, Math.min(image.getWidth(), image.getHeight()));
            if (dragMove) {
                // The move is clamped so the rectangle stays in the picture, e.g. with left at 5,
                // a dx of −20 becomes −5.
                dx = Math.max(-clipRect.left, Math.min(image.getWidth() - clipRect.right, dx));
                dy = Math.max(-clipRect.top, Math.min(image.getHeight() - clipRect.bottom, dy));
                clipRect.offset(dx, dy);
            }
            if (dragLeft) {
                // Each edge stays within the picture and at least min away from the opposite edge.
                clipRect.left = Math.max(0, Math.min(clipRect.right - min, clipRect.left + dx));
            }
            if (dragRight) {
                clipRect.right = Math.min(image.getWidth(), Math.max(clipRect.left + min, clipRect.right + dx));
            }
            if (dragTop) {
                clipRect.top = Math.max(0, Math.min(clipRect.bottom - min, clipRect.top + dy));
            }
            if (dragBottom) {
                clipRect.bottom = Math.min(image.getHeight(), Math.max(clipRect.top + min, clipRect.bottom + dy));
            }
            invalidate();
        }
        // Updated on every action, including ACTION_DOWN, so the first move's delta starts from
        // the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
