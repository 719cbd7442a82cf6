/*
 * Connects UserCollectVideoActivity's toolbar, close button and title view to views found by id,
 * and clears them on unbind. Each lookup is required, so a missing or wrongly typed view fails at
 * bind time with the field name in the message.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class UserCollectVideoActivity_ViewBinding implements Unbinder {
  public UserCollectVideoActivity target;

  @UiThread
  public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_collect_video, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_collect_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_collect_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectVideoActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields, so the binding drops its
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
