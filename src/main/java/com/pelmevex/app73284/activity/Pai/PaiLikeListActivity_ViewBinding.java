/*
 * Looks up the activity's close button and list view by id and stores them in its fields, then
 * clears those fields again on unbind.
 */
package com.pelmevex.app73284.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

public class PaiLikeListActivity_ViewBinding implements Unbinder {
    public PaiLikeListActivity target;

    @UiThread
    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target) {
        // The window's decor view serves as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiLikeListActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.recyclerView = null;
    }
}
