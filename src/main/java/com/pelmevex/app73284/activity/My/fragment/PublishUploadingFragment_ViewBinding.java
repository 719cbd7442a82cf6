/*
 * Binds the pull-refresh list view of PublishUploadingFragment for the ButterKnife runtime. The
 * constructor looks up the view by id in the given root and stores it on the fragment, and unbind
 * drops both the target reference and that view reference.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {
    public PublishUploadingFragment target;

    @UiThread
    public PublishUploadingFragment_ViewBinding(PublishUploadingFragment target, View source) {
        this.target = target;

        // If the id is missing from the source view, or the view is not a PullRefreshRecycleView,
        // findRequiredViewAsType throws.
        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishUploadingFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pullRecyclerView = null;
        }
    }
}
