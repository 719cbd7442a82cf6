/*
 * Lays its children left to right with a 6 dp gap and starts a new row when the next child would
 * pass the inner width; setLabels fills it with text chips. onMeasure decides the rows and, in
 * single-line mode, marks overflowing children GONE. onLayout repeats the same wrapping walk but
 * skips GONE children, so both methods must keep the same wrap rule for the placement to match the
 * measured height.
 */
package com.pelmevex.app73284.wedgit.labelLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.entity.my.TagsData;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * Shows tags as rounded chips that wrap onto new lines.
 */
public class LabelLayout extends ViewGroup {
    /**
     * Spacing in px between chips in a row and between rows. It is added after every placed chip,
     * so a chip fits only if it and the gap before it stay within the width.
     */
    private final int gap;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DensityUtil.dp2px(context, 6);
    }

    /**
     * Replaces the chips with [tags] (text, text colour, background colour). With [singleLine]
     * only the tags that fit on the first line stay visible.
     */
    public void setLabels(List<TagsData> tags, boolean singleLine) {
        removeAllViews();
        // Stored before the null check so the next measure uses the new mode even when tags is
        // null.
        this.singleLine = singleLine;
        if (tags == null) {
            return;
        }
        int pad = DensityUtil.dp2px(getContext(), 8);
        for (TagsData tag : tags) {
            TextView chip = new TextView(getContext());
            chip.setText(tag.getText());
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A colour value of 0 is treated as unset and replaced with grey text; the background
            // gets the same treatment just below.
            chip.setTextColor(tag.getTextColor() != 0 ? tag.getTextColor() : 0xFF666666);
            chip.setPadding(pad, pad / 3, pad, pad / 3);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(pad * 2);
            bg.setColor(tag.getBackground() != 0 ? tag.getBackground() : 0xFFF2F2F2);
            chip.setBackground(bg);
            addView(chip);
        }
    }

    private boolean singleLine;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps the first chip of a row even when it is wider than the row, so
            // an oversize chip is still shown. Example: width 300, gap 10, chips of 120, 150 and
            // 40. After the first chip x is 130; 130+150=280 fits, so x becomes 290; 290+40=330
            // exceeds 300, so the third chip wraps.
            if (x > 0 && x + w > maxWidth) {
                if (singleLine) {
                    // The hidden chip does not advance x, so a later, narrower chip can still fill
                    // the space left on the first line.
                    child.setVisibility(GONE);
                    continue;
                }
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // Reset to VISIBLE because an earlier single-line pass may have hidden this child.
            child.setVisibility(VISIBLE);
            x += w + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the bottom of the last row plus the vertical padding, or just the padding when
        // there are no children. Width always takes the full size of the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children were hidden by onMeasure in single-line mode, so they are left out of
            // the placement.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
