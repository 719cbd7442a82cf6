/*
 * Binds the title, toggle and divider views of a SettingEMChatAdapter row to its holder's fields
 * by resource id, and clears them again in unbind.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ToggleButton;

public class SettingEMChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SettingEMChatAdapter.MyViewHolder target;

  @UiThread
  public SettingEMChatAdapter$MyViewHolder_ViewBinding(SettingEMChatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field; the string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'title'", TextView.class);
    target.setting_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_togglebutton, "field 'setting_togglebutton'", ToggleButton.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingEMChatAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.setting_togglebutton = null;
    target.line = null;
  }
}
