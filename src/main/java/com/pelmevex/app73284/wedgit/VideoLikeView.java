/*
 * Draws a filled heart path that onSizeChanged builds from the view's size, and animates the view
 * itself. playLikeAnimation grows it from scale 0.3 to 1.2 in 200 ms. After a 300 ms pause it
 * fades to transparent while growing to 1.5 over 300 ms, then hides.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The big heart shown where a video is double-tapped. It stays invisible until
 * playLikeAnimation, which pops it in and fades it out again.
 */
public class VideoLikeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4A5E"));
        setVisibility(INVISIBLE);
    }

    public void playLikeAnimation() {
        // Cancelling first lets a repeated double-tap restart from the small size instead of
        // running over the older animation.
        animate().cancel();
        setVisibility(VISIBLE);
        setAlpha(1f);
        setScaleX(0.3f);
        setScaleY(0.3f);
        animate().scaleX(1.2f).scaleY(1.2f).setStartDelay(0).setDuration(200).withEndAction(() ->
                animate().alpha(0f).scaleX(1.5f).scaleY(1.5f).setStartDelay(300).setDuration(300)
                        .withEndAction(() -> setVisibility(INVISIBLE)).start()).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        heart.reset();
        // The path starts and ends at the bottom point (half width, 90% height). Its two curves
        // swing out past the sides and the top to form the lobes, meeting at the dip at 25%
        // height.
        heart.moveTo(w / 2f, h * 0.9f);
        heart.cubicTo(-w * 0.2f, h * 0.4f, w * 0.25f, -h * 0.15f, w / 2f, h * 0.25f);
        heart.cubicTo(w * 0.75f, -h * 0.15f, w * 1.2f, h * 0.4f, w / 2f, h * 0.9f);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(heart, paint);
    }
}
