/*
 * Fills PaiNewTopicActivity's four view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each ButterKnife required-view lookup throws if
 * the id is missing or the view has a different type. unbind nulls the fields and may run only
 * once.
 */
package com.pelmevex.app73284.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

public class PaiNewTopicActivity_ViewBinding implements Unbinder {

  public PaiNewTopicActivity activity;

  @UiThread
  public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity activity, View view) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'",
        QfPullRefreshRecycleView.class);
    activity.pai_newtopic_imb_back = Utils.findRequiredViewAsType(view, R.id.pai_newtopic_imb_back, "field 'pai_newtopic_imb_back'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.pai_newtopic_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiNewTopicActivity activity = this.activity;
    // A second unbind throws because the first call already cleared the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvTitle = null;
    activity.recyclerView = null;
    activity.pai_newtopic_imb_back=null;
    activity.toolbar = null;
  }
}
