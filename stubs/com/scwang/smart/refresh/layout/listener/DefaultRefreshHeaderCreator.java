// Stand-in for SmartRefreshLayout 2's com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
// (io.github.scwang90:refresh-layout-kernel, which needs Jetifier).
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Builds the header of every SmartRefreshLayout that is not given one. */
public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
