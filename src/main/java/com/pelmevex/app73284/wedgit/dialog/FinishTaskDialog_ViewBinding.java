/*
 * Binds the five view fields of a FinishTaskDialog to their layout ids and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, and each lookup
 * must find a view of the stated type.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class FinishTaskDialog_ViewBinding implements Unbinder {
  public FinishTaskDialog target;

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishTaskDialog target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.imvClose = null;
    target.tvTaskName = null;
    target.tvSuccess = null;
    target.tvDes = null;
    target.btnBottom = null;
  }
}
