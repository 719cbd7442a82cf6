package com.pelmevex.app73284.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * The round badge of a reading task (red packet for reading a post or watching a video): a ring in the main
 * colour; the screen shows or hides it while the task runs.
 */
public class CircleTaskProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 100;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(ConfigHelper.getColorMainInt(context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = (Math.min(getWidth(), getHeight()) - ringPaint.getStrokeWidth()) / 2;
        if (radius > 0) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90, 360f * progress / 100, false, ringPaint);
        }
    }

    /** How much of the ring is drawn, 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }
}
