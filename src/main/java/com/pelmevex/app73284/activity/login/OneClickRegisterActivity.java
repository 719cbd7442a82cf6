package com.pelmevex.app73284.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;

/** Carrier one-tap registration. The one-tap SDK is not in this build, so it says so and hands over to SMS registration. */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showToast("一键注册不可用，请用短信验证码注册");
        startActivity(new Intent(this, RegistIdentifyPhoneActivity.class).putExtras(getIntent()));
        finish();
    }
}
