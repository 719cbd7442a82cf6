/*
 * Connects LoginWxFragment's annotated fields to views in the inflated layout and routes clicks on
 * the privacy link, the checkbox and the close area into the fragment's onClick. The constructor
 * keeps each clicked view in a field so unbind can detach its listener later. unbind clears all of
 * it and may run only once per binding.
 */
package com.pelmevex.app73284.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
    public LoginWxFragment target;

    public View viewTvPrivacy;
    public View viewIvSelectPrivacy;
    public View viewRlFinish;

    @UiThread
    public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
        this.target = target;

        View view;
        // The findRequiredView variants fail with an error naming the given field or method when
        // an id is absent, so whichever of the fragment's two layouts is inflated must contain
        // every id used here.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        viewTvPrivacy = view;
        // DebouncingOnClickListener drops clicks arriving too soon after one already handled, then
        // passes the clicked view to onClick so its id selects the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
        viewIvSelectPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish has no field in the fragment; only its listener is bound, and the view is kept
        // so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewRlFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginWxFragment target = this.target;
        // A second call throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.tvRead = null;
        target.tvLoginMore = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.givBg = null;
        target.iv_privacy = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the fragment.
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewIvSelectPrivacy.setOnClickListener(null);
        viewIvSelectPrivacy = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
    }
}
