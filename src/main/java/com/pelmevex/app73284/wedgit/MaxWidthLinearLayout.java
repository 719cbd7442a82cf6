/*
 * LinearLayout that can cap its measured width at a set pixel value. The cap is either absolute or
 * a fraction of the screen width read at construction. It works by rewriting the width measure
 * spec before normal measuring.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DeviceUtils;

public class MaxWidthLinearLayout extends LinearLayout {
    /**
     * Maximum width in pixels; 0 means no cap.
     */
    public int maxWidth;
    /**
     * Screen width captured once in the constructor and used only by setMaxWidthPercent.
     */
    public int screenWidth;
    
    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth=DeviceUtils.getScreenWidth(context);
    }
    
    public int getMaxWidth() {
        return maxWidth;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth == 0) { //如果你没有设置最大宽度的话就直接走原来的逻辑好了
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // AT_MOST and EXACTLY clamp and keep their mode, so EXACTLY 1080 with maxWidth
            // 600 becomes EXACTLY 600. UNSPECIFIED becomes AT_MOST maxWidth.
            switch (widthMode) {
                case MeasureSpec.AT_MOST: //这个模式是wrap_content的时候,大于你设置的,那么就走你设置的值
                    if (widthSize > maxWidth) {
                        widthSize = maxWidth;
                    }
                    break;
                case MeasureSpec.EXACTLY: //这个是精确值,如果大于你设置的,也走你设置的值
                    if (widthSize > maxWidth) {
                        widthSize = maxWidth;
                    }
                    break;
                // With no limit from the parent, the cap becomes an upper bound, so the layout can
                // still be narrower than maxWidth.
                case MeasureSpec.UNSPECIFIED:
                    widthSize = maxWidth;
                    widthMode = MeasureSpec.AT_MOST;
                    break;
            }
            //重新计算出widthMeasureSpec的值,再传递给onMeasure
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
    
    /**
     * Uses the screen width from construction time. A width of 1080 and percent 0.8 give a cap of
     * 864 pixels.
     */
    public void setMaxWidthPercent(float percent){
        maxWidth = (int) (screenWidth*percent);
    }
}
