package com.cyrofen.qfui.tablelayout;

/** Taps on the tabs of a {@link QFSlidingTabLayout}. */
public interface OnTabSelectListener {
    /** A tab became the current one. */
    void onTabSelect(int position);

    /** The current tab was tapped twice in quick succession. */
    void onDoubleClick(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);

    /** A tab that publishes instead of showing a page was tapped. */
    void onTabPublish(int position);
}
