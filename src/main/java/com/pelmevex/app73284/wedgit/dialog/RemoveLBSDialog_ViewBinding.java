/*
 * Looks up the confirm button by ID into RemoveLBSDialog.btnSure and nulls it on unbind. The
 * one-argument form searches the window's decor view.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class RemoveLBSDialog_ViewBinding implements Unbinder {
  public RemoveLBSDialog target;

  @UiThread
  public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the button is absent or is not a Button.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveLBSDialog target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
  }
}
