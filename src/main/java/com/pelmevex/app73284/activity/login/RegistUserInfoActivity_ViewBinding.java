/*
 * Binds the views of the registration user-info screen onto fields of RegistUserInfoActivity and
 * hooks its clicks to the target's onClick. Every lookup is required, so the constructor must run
 * once the layout is inflated into source, and any listed id absent from it throws at bind time.
 * Eleven views share one onClick. The gender icons and their text labels are both registered, so a
 * tap on either reaches the handler, which must branch on the view id. unbind is empty and leaves
 * fields and listeners as they are.
 */
package com.pelmevex.app73284.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.WarningView;

public class RegistUserInfoActivity_ViewBinding implements Unbinder {
    public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target, View source) {
        // The ids here are the bare "password" and "username", unlike the prefixed ids of the
        // other views.
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        // Field names and ids differ for the privacy views: tv_des_privacy maps to
        // tv_des_privacy_register and iv_isselect_privacy to iv_select_privacy_register.
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        // Both views of this option use ids with the _userinfo suffix, which must match the layout
        // exactly.
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        // The three dividers are bound as plain View, since only a View's own methods are needed
        // on them.
        target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
        target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        // Eleven ids. rl_finish is clickable here without a bound field, and each icon and its
        // label appear separately, so both sizes of tap target reach the same onClick.
        for (int id : new int[]{R.id.rl_finish, R.id.btn_next, R.id.icon_regist_female, R.id.icon_regist_male, R.id.tv_male_label, R.id.tv_female_label, R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_register}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target::onClick);
        }
    }

    /**
     * Fields and click listeners are left in place; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
