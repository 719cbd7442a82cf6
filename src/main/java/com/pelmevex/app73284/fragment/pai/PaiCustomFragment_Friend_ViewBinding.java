/*
 * Butter Knife binder that finds the fragment's list view in the inflated layout and stores it in
 * the fragment's field, then clears that field on unbind. unbind may run only once per binding.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class PaiCustomFragment_Friend_ViewBinding implements Unbinder {
    public PaiCustomFragment_Friend target;

    @UiThread
    public PaiCustomFragment_Friend_ViewBinding(PaiCustomFragment_Friend target, View source) {
        this.target = target;

        // If the layout has no view with this id, or the view is not a RecyclerView, the lookup
        // fails with an exception that names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiCustomFragment_Friend target = this.target;
        // Because the first unbind nulls target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
