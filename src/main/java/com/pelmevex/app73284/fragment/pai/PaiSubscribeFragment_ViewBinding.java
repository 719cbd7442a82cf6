/*
 * Butter Knife binder that finds the subscription screen's tab layout by id and assigns it to the
 * fragment, then clears that field on unbind. unbind works only once.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.google.android.material.tabs.TabLayout;

public class PaiSubscribeFragment_ViewBinding implements Unbinder {
    public PaiSubscribeFragment target;

    @UiThread
    public PaiSubscribeFragment_ViewBinding(PaiSubscribeFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout lacks this id or the view is not a TabLayout. initTabs
        // relies on the field being set before initData runs.
        target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiSubscribeFragment target = this.target;
        // After the first unbind, target is null, so repeating the call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscribe_tabLayout = null;
    }
}
