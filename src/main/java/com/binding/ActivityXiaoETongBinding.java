/*
 * Hand-written binding for the XiaoE screen. bind() looks up the web container and title views
 * once, and setVariable stores the view model and copies its current title. setLifecycleOwner
 * subscribes the title view to later title changes, and setClickHandler wires the back, close and
 * share views to the handler.
 */
package com.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.binding.xiaoetong.XiaoEViewModel;
import com.pelmevex.app73284.R;

import handler.XiaoETongClickHandler;

/**
 * Data binding of activity_xiao_e_tong: the title follows the view model (variable id 6), the title
 * bar buttons call the click handler.
 */
public class ActivityXiaoETongBinding extends ViewDataBinding {
    /** The BR id of the view model variable. */
    public static final int VIEW_MODEL = 6;

    public final FrameLayout webContainer;
    public final TextView title;
    private XiaoEViewModel viewModel;

    /**
     * A root without tv_xiaoe_title leaves title null, and executeBindings then throws
     * NullPointerException.
     */
    private ActivityXiaoETongBinding(View root) {
        super(root);
        webContainer = root.findViewById(R.id.web_container);
        title = root.findViewById(R.id.tv_xiaoe_title);
    }

    public static ActivityXiaoETongBinding bind(View root) {
        return new ActivityXiaoETongBinding(root);
    }

    public void setClickHandler(XiaoETongClickHandler handler) {
        getRoot().findViewById(R.id.iv_xiaoe_back).setOnClickListener(v -> handler.back());
        getRoot().findViewById(R.id.tv_xiaoe_close).setOnClickListener(v -> handler.close());
        getRoot().findViewById(R.id.tv_xiaoe_share).setOnClickListener(v -> handler.share());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than 6 is refused with false, as the data-binding contract expects for
        // variables it does not know.
        if (variableId != VIEW_MODEL) {
            return false;
        }
        // A value of any other type throws ClassCastException here.
        viewModel = (XiaoEViewModel) value;
        executeBindings();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Observation starts only if the view model was set before this call. If it is set
        // afterwards, the title is copied once and never updated.
        if (owner != null && viewModel != null) {
            viewModel.getTitle().observe(owner, title::setText);
        }
    }

    @Override
    protected void executeBindings() {
        // Shows the title as it is at this moment, or clears the text when there is no view model.
        title.setText(viewModel == null ? null : viewModel.getTitle().getValue());
    }
}
