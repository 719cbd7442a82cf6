/*
 * Creates one TextView per page of a ViewPager's adapter inside a horizontally scrolling
 * LinearLayout and draws an indicator bar under the current tab. setViewPager registers a page
 * listener and then builds the tabs. While the pager scrolls, the indicator moves between two
 * tabs; when a page is selected, the tabs are restyled, the selected one is scrolled to the middle
 * and the listener is told. Taps go through onTabClick, which either switches the page or reports
 * a reselect or a double tap. Setters store a value and then restyle or redraw, converting dp
 * values to pixels as they are stored.
 */
package com.cyrofen.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * A scrollable row of tabs for a {@link ViewPager}: one title per page, an indicator line under the current
 * tab that follows the pager while it scrolls, taps that switch pages.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {
    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;
    /** Indicator drawn with rounded ends (the corner radius); any other style draws a plain line. */
    public static final int STYLE_ROUND = 3;
    /**
     * Two taps on the same tab less than this many milliseconds apart count as a double tap.
     */
    private static final long DOUBLE_CLICK_MS = 300;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next page, as reported while the
     * pager scrolls.
     */
    private float currentOffset;
    private int textBold = TEXT_BOLD_NONE;
    private float textSize = 15, textUnselectSize = 15;
    private int indicatorStyle;
    private float indicatorCornerRadius;
    private float indicatorHeight;
    private float indicatorWidth;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private float marginLeft, marginTop, marginRight, marginBottom;
    private long lastClickTime;
    /**
     * -1 matches no tab, so the very first tap can never count as a double tap.
     */
    private int lastClickPosition = -1;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row across the view when the tabs are narrower than it;
        // willNotDraw must be false, or onDraw, which paints the indicator, is skipped.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ConfigHelper.getColorMainInt(context));
        // Defaults: an indicator 2 dp high and 20 dp wide, lifted 2 dp from the bottom.
        indicatorHeight = dp(2);
        indicatorWidth = dp(20);
        marginBottom = dp(2);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the visible pair, so currentTab plus currentOffset
                // places the indicator between that tab and the next one.
                currentTab = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                currentOffset = 0;
                updateTabStyles();
                scrollToCurrentTab();
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        });
        // The tabs are built only after the listener is registered; notifyDataSetChanged reads
        // viewPager, so it must not run before setViewPager.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int padding = dp(12);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Takes the pager's current page, so the right tab is styled even when no page change
        // event arrives.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /** The tab of page position (null before the tabs are built). */
    public View getTabView(int position) {
        return tabsContainer.getChildAt(position);
    }

    private void onTabClick(int position) {
        long now = System.currentTimeMillis();
        // Example: taps on the same tab at 1000 ms and 1200 ms are 200 ms apart, under 300, so the
        // second is a double tap. A tap that switches pages also records its time, so a quick
        // second tap on that now-current tab reports onDoubleClick.
        boolean doubleClick = position == lastClickPosition && now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickPosition = position;
        lastClickTime = now;
        // Tapping another tab only switches pages; onTabSelect then comes from the page listener,
        // not from here.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        } else if (listener != null) {
            if (doubleClick) {
                listener.onDoubleClick(position);
            } else {
                listener.onTabReselect(position);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** {@link #TEXT_BOLD_NONE}, {@link #TEXT_BOLD_WHEN_SELECT} or {@link #TEXT_BOLD_BOTH}. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    /** Text size (sp) of the selected tab. */
    public void setTextsize(float sp) {
        textSize = sp;
        updateTabStyles();
    }

    /** Text size (sp) of the other tabs. */
    public void setTextUnselectSize(int sp) {
        textUnselectSize = sp;
        updateTabStyles();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    /** In dp. */
    public void setIndicatorCornerRadius(float radius) {
        this.indicatorCornerRadius = dp(radius);
        invalidate();
    }

    /** In dp. */
    public void setIndicatorHeight(float height) {
        this.indicatorHeight = dp(height);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equalTitle) {
        this.indicatorWidthEqualTitle = equalTitle;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean halfTitle) {
        this.indicatorWidthHalfTitle = halfTitle;
        invalidate();
    }

    /** In dp: left and right shrink the indicator, bottom lifts it. */
    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        marginLeft = dp(left);
        marginTop = dp(top);
        marginRight = dp(right);
        marginBottom = dp(bottom);
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            // The selected tab takes the indicator colour, and the others take a fixed grey.
            tab.setTextColor(selected ? indicatorPaint.getColor() : 0xFF666666);
            // Bold applies to every tab with TEXT_BOLD_BOTH, only to the selected tab with
            // TEXT_BOLD_WHEN_SELECT, and to no tab otherwise.
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && selected);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSize : textUnselectSize);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Scrolls so the tab's centre lines up with the middle of the view: a tab at left 300
            // and 100 wide, in a view 400 wide, gives scroll x 150.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        // With no tab at currentTab (no pages yet) or a zero height, there is nothing to draw.
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        TextView next = (TextView) tabsContainer.getChildAt(currentTab + 1);
        // Moves both edges toward the next tab: with the tab at 0..100, the next at 100..180 and
        // offset 0.5, the bar spans 50..140 with its centre at 95.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float titleWidth = tab.getPaint().measureText(tab.getText().toString());
        // Title width takes precedence over half title width, which takes precedence over the
        // fixed indicatorWidth; the title is measured with the tab's current paint, so the
        // selected text size counts.
        float width = indicatorWidthEqualTitle ? titleWidth : indicatorWidthHalfTitle ? titleWidth / 2 : indicatorWidth;
        float center = (left + right) / 2;
        float bottom = getHeight() - marginBottom;
        // The left and right margins shrink the bar inward, the top margin lowers its top edge,
        // and the bottom margin lifts the whole bar from the view's bottom.
        indicatorRect.set(center - width / 2 + marginLeft, bottom - indicatorHeight + marginTop,
                center + width / 2 - marginRight, bottom);
        float radius = indicatorStyle == STYLE_ROUND ? indicatorCornerRadius : 0;
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5, plus 0.5 gives 6.0, which
        // truncates to 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
