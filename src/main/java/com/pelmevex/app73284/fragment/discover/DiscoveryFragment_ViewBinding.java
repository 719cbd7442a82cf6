/*
 * Fills DiscoveryFragment's three view fields from a root view and clears them again on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which throws if a view is missing
 * or has the wrong type. unbind nulls the fields and drops the target, so a second unbind fails.
 */
package com.pelmevex.app73284.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    public DiscoveryFragment target;

    @UiThread
    public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFragment target = this.target;
        // A second unbind finds target already null and throws, which makes double unbinding
        // visible.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps views from leaking past the view lifecycle.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.mainTabBar = null;
    }
}
