/*
 * Binds LoginFragment's view fields and its click handler. The constructor looks up each view in
 * source by id, casts it to the field's type and assigns it, then attaches target.onClick to four
 * views. A missing id or a wrong type throws during construction, so binding fails at once rather
 * than leaving a field null.
 */
package com.pelmevex.app73284.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ClearableEditText;
import com.pelmevex.app73284.wedgit.WarningView;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Each string names the field or method, for the error raised when that view is missing or has
     * another type.
     */
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        // Several fields and their ids have different names (forget, regist, con), so renaming a
        // layout id means updating it here, not the field name.
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        // rlThirdloginTip is bound from the id con.
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // tvPrivacy and tvService are bound as VariableStateButton, not TextView, despite their
        // names, so the fields must accept that type.
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        // These four views share target.onClick, which must tell them apart by id; rl_finish gets
        // a click handler but has no field.
        for (int id : new int[]{R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_login, R.id.rl_finish}) {
            // findRequiredView throws when the id is absent, just like the typed lookups above.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target::onClick);
        }
    }

    /**
     * Does nothing: the fields and listeners set in the constructor stay on the target.
     */
    @Override
    public void unbind() {
    }
}
