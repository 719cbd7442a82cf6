package com.wangjing.expandablelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines with a "全文" (full text) toggle below when it is longer; a tap on the
 * text or the toggle expands it ("收起" collapses it again). With setShowCollapsed(false) the whole text shows
 * and no toggle. Callers can make getmTv()/getmExpandTv() unclickable to keep the text collapsed.
 */
public class ExpandableTextview extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private final TextView mTv;
    private final TextView mExpandTv;
    private boolean showCollapsed = true;
    private boolean expanded;

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextColor(Color.parseColor("#333333"));
        mExpandTv = new TextView(context);
        mExpandTv.setTextColor(Color.parseColor("#507DAF"));
        addView(mTv);
        addView(mExpandTv);
        mTv.setOnClickListener(this);
        mExpandTv.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        expanded = false;
        mTv.setText(text);
        requestLayout();
    }

    public void setShowCollapsed(boolean showCollapsed) {
        this.showCollapsed = showCollapsed;
        requestLayout();
    }

    public TextView getmTv() {
        return mTv;
    }

    public TextView getmExpandTv() {
        return mExpandTv;
    }

    @Override
    public void onClick(View v) {
        if (mExpandTv.getVisibility() == VISIBLE) {
            expanded = !expanded;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the whole text first; collapse only when it runs past COLLAPSED_LINES.
        mExpandTv.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!showCollapsed || mTv.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        mExpandTv.setVisibility(VISIBLE);
        mExpandTv.setText(expanded ? "收起" : "全文");
        if (!expanded) {
            mTv.setMaxLines(COLLAPSED_LINES);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
