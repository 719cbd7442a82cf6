// Stand-in for SmartRefreshLayout 2's com.scwang.smart.refresh.layout.api.RefreshHeader
// (io.github.scwang90:refresh-layout-kernel, which needs Jetifier): only what the app uses.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** The header that a refresh layout shows above its content while it is pulled. */
public interface RefreshHeader {
    @NonNull
    View getView();
}
