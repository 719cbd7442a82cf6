/*
 * Connects a LoginDropDownAdapter.ViewHolder to its row views. The constructor looks up the phone
 * text and the two LinearLayouts by id and fails if any of them is missing or of another type.
 * unbind drops those references again.
 */
package com.pelmevex.app73284.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LoginDropDownAdapter.ViewHolder target;

  @UiThread
  public LoginDropDownAdapter$ViewHolder_ViewBinding(LoginDropDownAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDropDownAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.delete = null;
    target.linear_phone = null;
  }
}
