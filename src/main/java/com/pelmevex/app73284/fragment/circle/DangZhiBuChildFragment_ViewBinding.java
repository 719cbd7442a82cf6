/*
 * Connects the recyclerView field of DangZhiBuChildFragment to the R.id.recyclerView view inside
 * the source view, and unbind clears that field again.
 */
package com.pelmevex.app73284.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
  public DangZhiBuChildFragment target;

  @UiThread
  public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangZhiBuChildFragment target = this.target;
    // Unbinding works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
