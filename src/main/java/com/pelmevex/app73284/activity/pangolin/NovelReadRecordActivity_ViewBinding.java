/*
 * Connects NovelReadRecordActivity's four view fields to views found by id, and clears them again
 * on unbind. Each lookup is required, so a missing view, or one of another type, fails at bind
 * time with a message naming the field.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class NovelReadRecordActivity_ViewBinding implements Unbinder {
  public NovelReadRecordActivity target;

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelReadRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first. Target is nulled before the
    // fields so that the binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
    target.rv = null;
  }
}
