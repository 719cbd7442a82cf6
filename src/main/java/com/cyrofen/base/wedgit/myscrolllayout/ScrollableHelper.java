package com.cyrofen.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows the page currently shown under a ScrollableLayout and whether that page's content is
 * scrolled to its top, which is when the layout may pull its header back down.
 */
public class ScrollableHelper {

    /** A page under a ScrollableLayout, telling which of its views scrolls. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer currentScrollableContainer) {
        this.currentScrollableContainer = currentScrollableContainer;
    }

    public ScrollableContainer getCurrentScrollableContainer() {
        return currentScrollableContainer;
    }

    /** True when there is no current page, or its content cannot scroll further up. */
    public boolean isTop() {
        if (currentScrollableContainer == null) {
            return true;
        }
        if (currentScrollableContainer instanceof CanScrollVerticallyDelegate) {
            return !((CanScrollVerticallyDelegate) currentScrollableContainer).canScrollVertically(-1);
        }
        View view = currentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
