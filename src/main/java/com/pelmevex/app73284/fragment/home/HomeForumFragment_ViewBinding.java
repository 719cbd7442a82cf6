/*
 * Binds the six @BindView fields of HomeForumFragment by looking each view up by id in the source
 * view and assigning it to the fragment's field. unbind clears them again.
 */
package com.pelmevex.app73284.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class HomeForumFragment_ViewBinding implements Unbinder {
    public HomeForumFragment target;

    @UiThread
    public HomeForumFragment_ViewBinding(HomeForumFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_top_forum = Utils.findRequiredViewAsType(source, R.id.rl_top_forum, "field 'rl_top_forum'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.img_forum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'img_forum'", RImageView.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);



    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForumFragment target = this.target;
        // A second unbind throws. target is cleared before the fields so the binding cannot be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.rl_top_forum = null;
        target.swipeRefreshLayout = null;
        target.img_forum=null;
        target.tv_forum_name=null;
        target.tv_describe=null;

    }
}
