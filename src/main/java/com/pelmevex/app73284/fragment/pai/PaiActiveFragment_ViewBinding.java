/*
 * Binds PaiActiveFragment's single recyclerView field, a QfPullRefreshRecycleView, from the root
 * view by id, failing if it is missing or of another type. unbind nulls it and the target, and
 * throws if called again.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

public class PaiActiveFragment_ViewBinding implements Unbinder {
  public PaiActiveFragment target;

  @UiThread
  public PaiActiveFragment_ViewBinding(PaiActiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
