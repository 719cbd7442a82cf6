/*
 * Assigns CloudGameActivity's four annotated fields from views under a root view, and nulls them
 * in unbind. Its ids are the same ones ArticleActivity_ViewBinding uses, because both activities
 * inflate the article layout. A missing id or wrong type makes the constructor throw with the
 * quoted field name. unbind throws if it is called a second time.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class CloudGameActivity_ViewBinding implements Unbinder {
  public CloudGameActivity target;

  @UiThread
  public CloudGameActivity_ViewBinding(CloudGameActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public CloudGameActivity_ViewBinding(CloudGameActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear, and whether it has already cleared
    // them.
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root_article, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_article, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_article, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_article, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets means any later call stops at the check above.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
