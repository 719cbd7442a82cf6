/*
 * Butter Knife binder that finds the swipe-refresh container and the list inside the inflated
 * layout, assigns them to the total-activity fragment, and clears both fields on unbind. Both
 * lookups are required, and the binder can be unbound once.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class PaiTotalActiveFragment_ViewBinding implements Unbinder {
    public PaiTotalActiveFragment target;

    @UiThread
    public PaiTotalActiveFragment_ViewBinding(PaiTotalActiveFragment target, View source) {
        this.target = target;

        // A missing id or a view that is not a SwipeRefreshLayout throws here, before the list is
        // looked up. initRecyclerView needs both fields set.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiTotalActiveFragment target = this.target;
        // The null check turns a repeated unbind into an error instead of a second pass over
        // already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same two fields bound in the constructor. A field added there must be added
        // here too.
        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
