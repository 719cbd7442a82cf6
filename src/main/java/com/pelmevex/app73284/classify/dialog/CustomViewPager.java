/*
 * A ViewPager whose swiping is off by default: unless setScroll(true) is called, touches are
 * neither intercepted nor handled, so pages change only through setCurrentItem. Its height is
 * measured to its tallest child, so it wraps its content inside the bottom sheet.
 */
package com.pelmevex.app73284.classify.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean scrollEnabled = false; // 是否可以左右滑动

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }else {
            // Returning false leaves touches to the child pages, so their own lists and buttons
            // keep working.
            return false;
        }
    }

    // Height follows the tallest child
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with an unspecified height to get its natural height; for
            // children measuring 300 and 420 pixels, the pager becomes exactly 420.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled){
            return super.onTouchEvent(ev);
        }else {
            // The unhandled touch passes back to the parent, so dragging on the pager never turns
            // the page.
            return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    public void setScroll(boolean scroll){
        this.scrollEnabled  = scroll;
    }
}
