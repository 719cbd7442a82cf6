/*
 * Connects the account screen's toolbar and list fields to their layout views, looked up by id in
 * the window's decor view unless another source is given. unbind nulls the fields again.
 */
package com.pelmevex.app73284.activity.Setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManagerAccountActivity_ViewBinding implements Unbinder {
  public ManagerAccountActivity target;

  @UiThread
  public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAccountActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
