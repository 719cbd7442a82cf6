/*
 * Keeps one boolean, toggleOn, and redraws from it. Every state change goes through setToggle,
 * which invalidates the view. onDraw then paints the track in the primary colour or grey and
 * places the white knob at the right or left end. Only toggle(), which the click listener calls,
 * tells the listener.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app73284.R;

/**
 * A switch drawn as a rounded track with a round knob. A tap flips it and tells the
 * OnToggleChangedListener the new state; turnOn / turnOff / setToggleOn / setToggleOff set the
 * state from code without calling the listener.
 */
public class ToggleButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int onColor;
    private final int offColor = Color.parseColor("#DDDDDD");
    private boolean toggleOn;
    private OnToggleChangedListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.color_primary);
        setOnClickListener(v -> toggle());
    }

    /** Flips the state and notifies the listener. */
    public void toggle() {
        // The state changes before the listener is called, so both onToggleChanged and isToggleOn
        // see the new value.
        setToggle(!toggleOn);
        if (listener != null) {
            listener.onToggleChanged(toggleOn);
        }
    }

    public void turnOn() {
        setToggle(true);
    }

    public void turnOff() {
        setToggle(false);
    }

    public void setToggleOn() {
        // This has the same effect as turnOn; neither notifies the listener.
        setToggle(true);
    }

    public void setToggleOff() {
        setToggle(false);
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    private void setToggle(boolean on) {
        toggleOn = on;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Drawing is skipped when padding leaves no room, for example while the size is still 0
        // before layout.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The track's ends are half circles of radius h/2; a 100×40 content area gives a radius of
        // 20.
        float radius = h / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(toggleOn ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the active end. On a track from 0 to 100 with
        // radius 20, that is 80 when on and 20 when off. Drawing it at 0.85 of the radius leaves a
        // 3-pixel rim.
        float cx = toggleOn ? track.right - radius : track.left + radius;
        canvas.drawCircle(cx, track.centerY(), radius * 0.85f, paint);
    }
}
