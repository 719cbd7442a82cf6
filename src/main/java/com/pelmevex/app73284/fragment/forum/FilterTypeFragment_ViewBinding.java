/*
 * Assigns FilterTypeFragment's tv_text from a root view by id and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a TextView.
 */
package com.pelmevex.app73284.fragment.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class FilterTypeFragment_ViewBinding implements Unbinder {
    public FilterTypeFragment target;

    @UiThread
    public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
        this.target = target;
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterTypeFragment target = this.target;
        // Guards against a second unbind, which throws once target has been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_text = null;
    }
}
