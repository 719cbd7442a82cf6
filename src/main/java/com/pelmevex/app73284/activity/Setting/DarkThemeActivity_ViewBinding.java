/*
 * Connects the theme screen's fields to the views in its layout. Each field is looked up by id in
 * a source view, the window's decor view by default. unbind clears the fields again so the views
 * can be released.
 */
package com.pelmevex.app73284.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ToggleButton;

public class DarkThemeActivity_ViewBinding implements Unbinder {
  public DarkThemeActivity target;

  @UiThread
  public DarkThemeActivity_ViewBinding(DarkThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DarkThemeActivity_ViewBinding(DarkThemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.tlbFollowSystem = Utils.findRequiredViewAsType(source, R.id.tlb_follow_system, "field 'tlbFollowSystem'", ToggleButton.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarkThemeActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlFinish = null;
    target.btnSure = null;
    target.tlbFollowSystem = null;
    target.llChoose = null;
    target.tvWhite = null;
    target.tvNight = null;
  }
}
