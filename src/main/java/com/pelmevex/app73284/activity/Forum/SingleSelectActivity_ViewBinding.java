package com.pelmevex.app73284.activity.Forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

/**
 * Wires the five view fields of SingleSelectActivity to layout views and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root, and the lookup throws if a view is missing or has the
 * wrong type. unbind nulls the same fields and may run only once.
 */
public class SingleSelectActivity_ViewBinding implements Unbinder {
    public SingleSelectActivity target;

    @UiThread
    public SingleSelectActivity_ViewBinding(SingleSelectActivity target) {
        // Uses the whole window's decor view as the search root, so any view in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleSelectActivity_ViewBinding(SingleSelectActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_select_content = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'rv_select_content'", RecyclerView.class);
        target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
        target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
        target.tv_forum_commit = Utils.findRequiredViewAsType(source, R.id.tv_forum_commit, "field 'tv_forum_commit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSelectActivity target = this.target;
        // A second unbind throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call is caught by the check above.
        this.target = null;

        target.toolbar = null;
        target.rv_select_content = null;
        target.ll_finish = null;
        target.publish_forum_title = null;
        target.tv_forum_commit = null;
    }
}
