/*
 * Binds the views of the screen where a third-party login attaches a phone number onto fields of
 * ThirdLoginBindPhoneActivity and routes taps to its onClick. All lookups are required, so the
 * constructor must run after the layout is inflated into source, and an id missing from the layout
 * throws during binding. Seven views, among them the get-message, next and bind-account views,
 * share one onClick that must switch on the view id. unbind does nothing, so the bound fields and
 * listeners outlive it.
 */
package com.pelmevex.app73284.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.WarningView;

public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target, View source) {
        // tvPhone is the TextView at tv_phone, and etPhone below is the EditText at et_phone; the
        // two are separate views.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.v_phone_divider = Utils.findRequiredViewAsType(source, R.id.v_phone_divider, "field 'v_phone_divider'", View.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        target.v_sms_divider = Utils.findRequiredViewAsType(source, R.id.v_sms_divider, "field 'v_sms_divider'", View.class);
        // etCheck maps to et_check and etChecksms to et_check_sms; they are two distinct inputs,
        // so reading the wrong field takes the other box's text.
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        // rl_finish is both stored here and listed below for clicks, so it is looked up twice.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.countryDivider = Utils.findRequiredViewAsType(source, R.id.country_divider, "field 'countryDivider'", View.class);
        // The field iv_privacy maps to the id iv_select_privacy_login, a name that differs from
        // the field.
        target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // Seven ids. Each is looked up again even when already bound above, so all must be present
        // in the layout.
        for (int id : new int[]{R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_get_message, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target::onClick);
        }
    }

    /**
     * Nothing is released: fields and click listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
