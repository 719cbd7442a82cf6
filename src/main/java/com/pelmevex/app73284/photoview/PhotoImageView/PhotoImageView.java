/*
 * Shows a picture fitted inside the view and handles gestures on it. Touch events go to a scale
 * detector for pinch zoom and to a gesture detector for taps, double taps and long presses. Zoom
 * is applied as the view's own scale, clamped to 1..4. isOnPhoto maps the drawable bounds through
 * the image matrix and sorts a single tap into a click on the picture or an outside tap. Images
 * load through Glide; when a file listener is set, a second request fetches the same path as a
 * file and hands it over together with that path.
 */
package com.pelmevex.app73284.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import photoevents.FileReadyListener;
import photoevents.TapListener;
import photogesture.OutsideTapListener;

/**
 * Full-screen photo: loads a url or file path fitted to the view, zooms by pinch (1x..4x) and double tap,
 * tells taps on the photo from taps beside it, reports long presses and when the image is a local file.
 */
public class PhotoImageView extends AppCompatImageView {
    public interface LongClickListener {
        void onLongClick();
    }

    private TapListener tapListener;
    private OutsideTapListener outsideTapListener;
    private LongClickListener longClickListener;
    private FileReadyListener fileReadyListener;
    /**
     * Both detectors read the listener fields at event time, so listeners can be set at any point.
     */
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent claim the down event, so the view keeps
                // receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed tap fires only after the double-tap window has passed, so a double
                // tap never also counts as a click.
                if (isOnPhoto(e.getX(), e.getY())) {
                    performClick();
                } else if (outsideTapListener != null) {
                    outsideTapListener.onOutsidePhotoTap(PhotoImageView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between zoom levels: any zoom above 1x goes back to 1x, otherwise it
                // goes to 2x.
                setZoom(getScaleX() > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) longClickListener.onLongClick();
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by the pinch factor, so 2x with a factor of 1.5
                // gives 3x; anything above 4x is held at 4x.
                setZoom(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
    }

    private void setZoom(float zoom) {
        // Clamps to 1..4, so 0.5 becomes 1 and 5 becomes 4; X and Y always receive the same value.
        zoom = Math.max(1f, Math.min(4f, zoom));
        setScaleX(zoom);
        setScaleY(zoom);
    }

    /** Whether (x, y) of this view falls on the fitted picture. */
    public boolean isOnPhoto(float x, float y) {
        Drawable d = getDrawable();
        // No drawable, or one with no intrinsic size, counts as off the photo.
        if (d == null || d.getIntrinsicWidth() <= 0) return false;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image matrix maps drawable pixels to where the picture is fitted, and the padding
        // offset turns that into view coordinates.
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, even those the gesture detector also consumes.
        scaler.onTouchEvent(event);
        // The base view handles the event only if the gesture detector declines it.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A click is a tap on the photo. */
    @Override
    public boolean performClick() {
        // Runs the standard click and then tells the tap listener; it reports the tap as handled
        // when either of them took it.
        boolean handled = super.performClick();
        if (tapListener != null) tapListener.onTap();
        return handled || tapListener != null;
    }

    public void loadImage(String path) {
        load(path, false);
    }

    /** Shows another picture in place of the current one (e.g. the downloaded original). */
    public void replaceImage(String path, boolean crossFade) {
        load(path, crossFade);
    }

    private void load(final String path, boolean crossFade) {
        Glide.with(this).load(path)
                .transition(crossFade ? DrawableTransitionOptions.withCrossFade() : new DrawableTransitionOptions())
                .into(this);
        // The file fetch is skipped if no listener is set at load time, and setting one later does
        // not start a fetch.
        if (fileReadyListener == null) return;
        Glide.with(this).asFile().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // Checked again because the listener may be cleared while the file loads. The path
                // goes along so the receiver can tell which load finished.
                if (fileReadyListener != null) fileReadyListener.onFileReady(file, path);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setOnTapListener(TapListener listener) {
        tapListener = listener;
    }

    public void setOutsidePhotoTapListener(OutsideTapListener listener) {
        outsideTapListener = listener;
    }

    public void setOnImageLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnFileReadyListener(FileReadyListener listener) {
        fileReadyListener = listener;
    }
}
