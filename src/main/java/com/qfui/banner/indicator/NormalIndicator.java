/*
 * Draws one dot per page in a horizontal row centred in the view, and sizes the view to fit
 * exactly that row plus padding. setPageCount asks for both a new measure and a redraw because the
 * width depends on the count, while setCurrentPage only redraws.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per banner page, with the current page's dot drawn brighter.
 */
public class NormalIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int pageCount;
    private int currentPage;

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and gap are in dp, so at density 2 a dot is 12px across with 12px between dots.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Keeps the current page within 0..pageCount-1 when the count shrinks; with a count of 0
        // it becomes 0.
        currentPage = Math.min(currentPage, Math.max(pageCount - 1, 0));
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 3 pages the row is 3*12 + 2*12 = 60px plus padding, and resolveSize
        // then lets the parent's spec cap or override it.
        int width = (int) (pageCount * 2 * radius + Math.max(pageCount - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = pageCount * 2 * radius + Math.max(pageCount - 1, 0) * gap;
        // Starts at the first dot's centre so the row is centred: in a 100px view with a 60px row,
        // x begins at 20 + 6 = 26.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
