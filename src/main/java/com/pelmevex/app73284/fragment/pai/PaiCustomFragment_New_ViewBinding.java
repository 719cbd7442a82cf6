/*
 * Binds PaiCustomFragment_New's recyclerView field from the root view by id, failing if the view
 * is missing or not a RecyclerView. unbind nulls it and the target, and throws on a second call.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
  public PaiCustomFragment_New target;

  @UiThread
  public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiCustomFragment_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
