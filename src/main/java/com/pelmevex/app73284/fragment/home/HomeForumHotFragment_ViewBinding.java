/*
 * Binds the fragment's two annotated views: the constructor finds the RecyclerView and
 * SwipeRefreshLayout by id in the given root view and casts them, failing if either is missing.
 * unbind nulls both fields and its target, so a second unbind throws IllegalStateException.
 */
package com.pelmevex.app73284.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class HomeForumHotFragment_ViewBinding implements Unbinder {
  public HomeForumHotFragment target;

  @UiThread
  public HomeForumHotFragment_ViewBinding(HomeForumHotFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForumHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
