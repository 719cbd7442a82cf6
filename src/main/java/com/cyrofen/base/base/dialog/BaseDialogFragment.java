/*
 * Base for dialog fragments that supply a layout and set-up hooks, which run again each time the
 * view is recreated.
 */
package com.cyrofen.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment built from a layout: onCreateView inflates getLayoutId() into rootView, then runs
 * initViews, initData, setupViews and setDialogWindow(getDialog()) in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and returned by getContentView; null until the view is first created.
     */
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void setupViews();

    public abstract void setDialogWindow(Dialog dialog);

    public View getContentView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is placed by the fragment, while
        // container still supplies layout params.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        initData();
        setupViews();
        // The window hook is skipped when there is no dialog, such as when the fragment is
        // embedded rather than shown as a dialog.
        if (getDialog() != null) {
            setDialogWindow(getDialog());
        }
        return rootView;
    }
}
