// Stand-in for SmartRefreshLayout 2's com.scwang.smart.refresh.layout.api.RefreshLayout
// (io.github.scwang90:refresh-layout-kernel, which needs Jetifier): only what the app uses.
package com.scwang.smart.refresh.layout.api;

/** A pull-to-refresh container, as seen by header creators. */
public interface RefreshLayout {
    /** Duration in ms of the animation that brings the header back. */
    RefreshLayout setReboundDuration(int duration);
}
