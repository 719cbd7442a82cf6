/*
 * Finds the activity's views by id and routes taps on four of them to onViewClicked, and unbind
 * undoes all of it. The two-argument constructor looks up each view in source, casts it to the
 * field's type and assigns it to the activity. For each clickable view it also keeps the View in a
 * field of its own, so unbind can detach the listener later. DebouncingOnClickListener passes each
 * tap on to target.onViewClicked and suppresses repeated taps that arrive in quick succession.
 */
package com.pelmevex.app73284.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public class AddFormLinkActivity_ViewBinding implements Unbinder {
    private AddFormLinkActivity target;

    private View tvCancelView;
    private View tvCompleteView;
    private View rlSearchBarView;
    private View tvToMyArticleView;

    @UiThread
    public AddFormLinkActivity_ViewBinding(AddFormLinkActivity target) {
        // Searches from the window's decor view, so it must run after setContentView, as init does
        // before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFormLinkActivity_ViewBinding(final AddFormLinkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Kept only so unbind can remove this listener.
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onViewClicked'");
        target.rlSearchBar = Utils.castView(view, R.id.rl_search_bar, "field 'rlSearchBar'", RRelativeLayout.class);
        rlSearchBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_my_article, "field 'tvToMyArticle' and method 'onViewClicked'");
        target.tvToMyArticle = Utils.castView(view, R.id.tv_to_my_article, "field 'tvToMyArticle'", TextView.class);
        tvToMyArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit texts take no click listener, so no View field is kept for them.
        target.etMyAddress = Utils.findRequiredViewAsType(source, R.id.et_my_address, "field 'etMyAddress'", EditText.class);
        target.etDescribeContent = Utils.findRequiredViewAsType(source, R.id.et_describe_content, "field 'etDescribeContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFormLinkActivity target = this.target;
        // A second unbind throws here, because the first call sets target to null just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the activity's view fields so they no longer point into the layout.
        target.tvCancel = null;
        target.tvComplete = null;
        target.rlSearchBar = null;
        target.tvToMyArticle = null;
        target.etMyAddress = null;
        target.etDescribeContent = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the saved View is cleared.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        rlSearchBarView.setOnClickListener(null);
        rlSearchBarView = null;
        tvToMyArticleView.setOnClickListener(null);
        tvToMyArticleView = null;
    }
}
