/*
 * withMessage stores the title and message in the arguments. readArguments takes the title back,
 * and init shows the message as the empty state. Its type parameter hands back the same subclass
 * it was given, so subclasses such as ChatFragment reuse it.
 */
package com.pelmevex.app73284.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseColumnFragment;

/**
 * A page with nothing to show but a message: columns of a type this app does not know, and contents
 * whose service is not available here.
 */
public class DefaultFragment extends BaseColumnFragment {

    public static DefaultFragment newInstance(String title, String message) {
        return withMessage(new DefaultFragment(), title, message);
    }

    public static <F extends DefaultFragment> F withMessage(F fragment, String title, String message) {
        Bundle args = new Bundle();
        // The key is kept as spelled; readArguments reads the same key, so both must change
        // together.
        args.putString("pagettitle", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            // A missing title becomes an empty string.
            pageTitle = getArguments().getString("pagettitle", "");
        }
    }

    @Override
    public int getLayoutId() {
        // No layout resource: the loading view shows the message.
        return 0;
    }

    @Override
    public void init() {
        String message = getArguments() != null ? getArguments().getString("message") : null;
        // A null or empty message falls back to the loading_empty text.
        mLoadingView.showEmpty(TextUtils.isEmpty(message) ? getString(R.string.loading_empty) : message, false);
    }

    /**
     * Module data is ignored; the page shows only its message.
     */
    @Override
    public void bindModule(Module module) {
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * The page has no scrollable view to report.
     */
    @Override
    public View getScrollableView() {
        return null;
    }
}
