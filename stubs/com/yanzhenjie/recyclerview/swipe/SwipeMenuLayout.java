// Stand-in for the row layout of yanzhenjie's recyclerview-swipe library: holds a row's content
// with its left and right menus beside it, which a horizontal drag scrolls into view.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import swipe.Closeable;
import swipe.SwipeMenu;
import swipe.SwipeMenuItem;
import swipe.SwipeMenuItemClickListener;

/**
 * Lays the left menu just off the content's left edge and the right menu just off its right edge,
 * then scrolls the whole row sideways so that a drag brings one menu into view.
 */
class SwipeMenuLayout extends FrameLayout implements Closeable {

    private final View contentView;
    private final LinearLayout leftMenuView;
    private final LinearLayout rightMenuView;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean closing;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.contentView = contentView;
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        leftMenuView = menuView(leftMenu);
        rightMenuView = menuView(rightMenu);
    }

    private LinearLayout menuView(SwipeMenu menu) {
        LinearLayout menuView = new LinearLayout(getContext());
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            if (item.getTextSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            }
            final int menuPosition = i;
            final int direction = menu.getDirection();
            button.setOnClickListener(v -> {
                SwipeMenuItemClickListener listener = getParent() instanceof SwipeMenuRecyclerView
                        ? ((SwipeMenuRecyclerView) getParent()).getSwipeMenuItemClickListener() : null;
                if (listener != null) {
                    int position = ((SwipeMenuRecyclerView) getParent()).getChildAdapterPosition(this);
                    listener.onItemClick(this, position, menuPosition, direction);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return menuView;
    }

    @Override
    public void closeMenu() {
        // Jumps shut at once, whereas the library's row animates closing with a scroller; the
        // snaps after a drag below are instant too.
        scrollTo(0, 0);
    }

    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        leftMenuView.measure(menuWidth, menuHeight);
        rightMenuView.measure(menuWidth, menuHeight);
        setMeasuredDimension(contentView.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        contentView.layout(0, 0, width, height);
        rightMenuView.layout(width, 0, width + rightMenuView.getMeasuredWidth(), height);
        leftMenuView.layout(-leftMenuView.getMeasuredWidth(), 0, 0, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            // A touch on the content of a row whose menu is open closes the menu and takes the gesture.
            int scroll = getScrollX();
            closing = scroll > 0 && ev.getX() < getWidth() - scroll || scroll < 0 && ev.getX() > -scroll;
            if (closing) {
                closeMenu();
            }
            return closing;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            getParent().requestDisallowInterceptTouchEvent(true);
            lastX = ev.getX();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (closing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(-leftMenuView.getMeasuredWidth(), Math.min(rightMenuView.getMeasuredWidth(), scroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snap open when the menu is more than half shown, else shut.
                int x = getScrollX();
                if (x > rightMenuView.getMeasuredWidth() / 2) {
                    scrollTo(rightMenuView.getMeasuredWidth(), 0);
                } else if (x < -leftMenuView.getMeasuredWidth() / 2) {
                    scrollTo(-leftMenuView.getMeasuredWidth(), 0);
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
